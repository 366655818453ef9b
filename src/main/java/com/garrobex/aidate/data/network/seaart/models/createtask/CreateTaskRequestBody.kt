/*
 * Request body that Gson turns into JSON, using the snake_case key named in each @SerializedName:
 * a prompt and negative prompt, width and height, num, sampler settings and a list of Loras
 * entries.
 */
package com.garrobex.aidate.data.network.seaart.models.createtask

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except loras, which starts as an empty list and can't be null in
 * Kotlin. Gson leaves null fields out by default, so unset options are omitted while loras is
 * always sent as an array.
 */
data class CreateTaskRequestBody(

    @SerializedName("category")
    var category: Int? = null,

    @SerializedName("art_model_no")
    var artModelNo: String? = null,

    @SerializedName("prompt")
    var prompt: String? = null,

    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("num")
    var num: Int? = null,

    @SerializedName("negative_prompt")
    var negativePrompt: String? = null,

    @SerializedName("restore_faces")
    var restoreFaces: Boolean? = null,

    @SerializedName("loras")
    var loras: ArrayList<Loras> = arrayListOf(),

    @SerializedName("sample_name")
    var sampleName: String? = null,

    @SerializedName("cfg_scale")
    var cfgScale: Double? = null,

    @SerializedName("steps")
    var steps: Int? = null,

    @SerializedName("seed")
    var seed: Int? = null,

    @SerializedName("vae")
    var vae: String? = null

)
