/*
 * Bundles an option's prompt fields, an optional background image link and three click callbacks;
 * only title and titleForPrompt are mutable.
 */
package app.character.model

data class SimpleItemGenerator(
    var title: String,
    var titleForPrompt: String,
    val prompt: String,
    val customText: String,
    val isPremium: Boolean,
    val isCustom: Boolean,
    val linkForBgImage: String?,
    val onDefaultClick: (String, String, String) -> Unit,
    val onPremiumClick: () -> Unit,
    val onCustomClick: () -> Unit
)
