/*
 * Pairs a language name with its stop words, held as one string.
 */
package com.garrobex.aidate.data.network.firebase.models

data class LanguageStopWords(
    val language: String,
    val words: String
)
