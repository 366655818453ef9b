/*
 * Bundles a relationship option's display fields with three click callbacks; title, titleForPrompt
 * and customText stay mutable after construction.
 */
package app.character.model

data class RelationshipGeneratorItem(
    val iconRes: Int,
    var title: String?,
    var titleForPrompt: String,
    val prompt: String,
    var customText: String,
    val description: String,
    val isPremium: Boolean,
    val isCustom: Boolean,
    val onDefaultClick: (String, String, String) -> Unit,
    val onPremiumClick: () -> Unit,
    val onCustomClick: () -> Unit
)
