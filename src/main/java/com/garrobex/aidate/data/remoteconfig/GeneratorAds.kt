/*
 * Gson model of three integer counts, keyed free_generate, ads_generate and ads_regenerate, that
 * default to 1, 2 and 2.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName

data class GeneratorAds(
    @SerializedName("free_generate")
    var freeGenerate: Int = 1,
    @SerializedName("ads_generate")
    var adsGenerate: Int = 2,
    @SerializedName("ads_regenerate")
    var adsRegenerate: Int = 2
)
