package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

/** The moderation reply's category scores; only the sexual score is read. */
data class CategoryScores(
    @SerializedName("sexual") val sexual: Double? = null,
)
