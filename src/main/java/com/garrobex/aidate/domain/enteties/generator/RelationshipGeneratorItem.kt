/*
 * Models one generator option with an icon, display and prompt texts, premium and custom flags,
 * and three click callbacks.
 */
package com.garrobex.aidate.domain.enteties.generator

/**
 * Data-class equality also compares the callback lambdas, so two items built from separate lambdas
 * are not equal.
 */
data class RelationshipGeneratorItem(
    val iconRes: Int,
    var title: String,
    var titleForPrompt: String,
    val prompt: String,
    var customText: String,
    val description: String,
    val isPremium: Boolean,
    val isCustom: Boolean = false,
    val onDefaultClick: (String, String, String) -> Unit,
    val onPremiumClick: () -> Unit,
    val onCustomClick: () -> Unit
)
