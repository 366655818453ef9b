/*
 * Selectable Prompt option; selected is mutable so it can be toggled in place.
 */
package com.garrobex.aidate.domain.enteties

data class PromptChoose (

    val title: String,
    val prompt: Prompt,
    var selected: Boolean,
)
