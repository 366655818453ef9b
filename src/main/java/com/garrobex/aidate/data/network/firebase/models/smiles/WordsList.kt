/*
 * Maps one words_list entry: a smile string with its words kept as one string.
 */
package com.garrobex.aidate.data.network.firebase.models.smiles

import com.google.gson.annotations.SerializedName

data class WordsList(
    @SerializedName("smile")
    var smile: String,
    @SerializedName("words")
    var words: String
)
