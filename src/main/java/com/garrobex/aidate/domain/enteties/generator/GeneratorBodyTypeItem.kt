/*
 * Plain holder, without Gson key mapping, for an image id, a label and two prompt strings.
 */
package com.garrobex.aidate.domain.enteties.generator

data class GeneratorBodyTypeItem(val imageRes: Int, val text: String, val textForPrompt:String, val prompt:String)
