/*
 * Wraps the entries Gson reads from the words_list key, defaulting to an empty list.
 */
package com.garrobex.aidate.data.network.firebase.models.smiles

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SmileStopWords(
    @SerializedName("words_list")
    var wordsList: ArrayList<WordsList> = arrayListOf()
)
