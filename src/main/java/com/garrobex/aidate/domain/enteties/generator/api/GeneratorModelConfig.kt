/*
 * Carries one generation request as an immutable data class whose properties Gson writes under the
 * snake_case keys in each annotation, so renaming a Kotlin property leaves the JSON unchanged.
 */
package com.garrobex.aidate.domain.enteties.generator.api

import com.google.gson.annotations.SerializedName

/**
 * Apart from guidanceScale, numInferenceSteps, width, height and samples, every property is a
 * String, so values such as loraStrength or clipSkip go out as JSON strings rather than numbers.
 */
data class GeneratorModelConfig(
    @SerializedName("prompt") val prompt: String,
    @SerializedName("model_id") val modelId: String,
    @SerializedName("guidance_scale") val guidanceScale: Float,
    @SerializedName("num_inference_steps") val numInferenceSteps: Int,
    @SerializedName("negative_prompt") val negativePrompt: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("samples") val samples: Int,
    @SerializedName("enhance_prompt") val enhancePrompt: String,
    @SerializedName("multi_lingual") val multiLingual: String,
    @SerializedName("embeddings_model") val embeddingsModel: String,
    @SerializedName("lora_model") val loraModel: String,
    @SerializedName("clip_skip") val clipSkip: String,
    @SerializedName("use_karras_sigmas") val useKarrasSigmas: String,
    @SerializedName("lora_strength") val loraStrength: String,
    @SerializedName("scheduler") val scheduler: String,
    @SerializedName("safety_checker") val safetyChecker: String,
    @SerializedName("safety_checker_type") val safetyCheckerType: String?,
    @SerializedName("panorama") val panorama: String,
    @SerializedName("self_attention") val selfAttention: String,
    @SerializedName("highres_fix") val highresFix: String,
    @SerializedName("algorithm_type") val algorithmType: String,
    @SerializedName("tomesd") val tomesd: String,
    @SerializedName("base64") val base64: String,
    @SerializedName("temp") val temp: String?,
)
