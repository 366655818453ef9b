/*
 * Gson model for one entry of the loras array, with a model_id and a weight.
 */
package com.garrobex.aidate.data.network.seaart.models.createtask

import com.google.gson.annotations.SerializedName

data class Loras(

    @SerializedName("model_id")
    var modelId: String? = null,

    @SerializedName("weight")
    var weight: Double? = null

)
