/*
 * Gson model holding an integer price list, read from the prices key.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GalleryCustomPrices(
    @SerializedName("prices")
    var prices: ArrayList<Int> = arrayListOf()
)
