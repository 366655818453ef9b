/*
 * Extension checks that reduce a CategoriesDto to one yes/no answer, counting a null field as not
 * flagged.
 */
@file:JvmName("CategoriesDtoKt")

package com.garrobex.aidate.data.network.openai.models

fun CategoriesDto.isAnyFieldTrue(): Boolean {
    // Comparing with == true makes null count as false, so a DTO with every field null returns
    // false.
    return sexual == true ||
        hate == true ||
        harassment == true ||
        selfHarm == true ||
        sexualMinors == true ||
        hateThreatening == true ||
        violenceGraphic == true ||
        selfHarmIntent == true ||
        selfHarmInstructions == true ||
        harassmentThreatening == true ||
        violence == true
}

/**
 * Skips sexualMinors as well as sexual. For example, sexualMinors = true with every other field
 * null returns false here but true from isAnyFieldTrue.
 */
fun CategoriesDto.isAnyFieldTrueExceptSexual(): Boolean {
    return hate == true ||
        harassment == true ||
        selfHarm == true ||
        hateThreatening == true ||
        violenceGraphic == true ||
        selfHarmIntent == true ||
        selfHarmInstructions == true ||
        harassmentThreatening == true ||
        violence == true
}
