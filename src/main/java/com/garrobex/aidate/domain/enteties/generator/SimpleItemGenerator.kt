/*
 * Models a generator option like RelationshipGeneratorItem, but it has an optional background
 * image link instead of an icon, and customText defaults to empty.
 */
package com.garrobex.aidate.domain.enteties.generator

data class SimpleItemGenerator(
    var title: String,
    var titleForPrompt: String,
    val prompt: String,
    var customText: String = "",
    val isPremium: Boolean,
    val isCustom: Boolean = false,
    val linkForBgImage: String?,
    val onDefaultClick: (String, String, String) -> Unit,
    val onPremiumClick: () -> Unit,
    val onCustomClick: () -> Unit
)
