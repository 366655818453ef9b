/*
 * Gson request body for creating a task. Every field is optional and serializes under the
 * snake_case JSON name in its annotation. The empty companion exists so withPrompt can be called
 * as CreateTaskRequestBody.withPrompt.
 */
package app.task

import com.google.gson.annotations.SerializedName

data class CreateTaskRequestBody(

    @SerializedName("category") var category: Int? = null,
    @SerializedName("art_model_no") var artModelNo: String? = null,
    @SerializedName("prompt") var prompt: String? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("num") var num: Int? = null,
    @SerializedName("negative_prompt") var negativePrompt: String? = null,
    @SerializedName("restore_faces") var restoreFaces: Boolean? = null,
    @SerializedName("loras") var loras: ArrayList<Any> = arrayListOf(),
    @SerializedName("sample_name") var sampleName: String? = null,
    @SerializedName("cfg_scale") var cfgScale: Double? = null,
    @SerializedName("steps") var steps: Int? = null,
    @SerializedName("seed") var seed: Int? = null,
    @SerializedName("vae") var vae: String? = null

) {
    companion object;
}

/**
 * Returns a copy of body with only prompt replaced. The copy is shallow, so it shares body's loras
 * list.
 */
fun CreateTaskRequestBody.Companion.withPrompt(prompt: String, body: CreateTaskRequestBody) = body.copy(prompt = prompt)
