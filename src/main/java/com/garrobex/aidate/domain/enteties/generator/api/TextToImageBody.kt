/*
 * Holds one text-to-image request's inputs as an immutable value: prompt and negative prompt,
 * image size, sample count, guidance and step settings, and optional model fields.
 */
package com.garrobex.aidate.domain.enteties.generator.api

/**
 * Most settings are typed as String; only the five nullable fields (embeddings_model, lora_model,
 * lora_strength, safety_checker_type, temp) may be null.
 */
data class TextToImageBody(
    val prompt: String,
    val model_id: String,
    val guidance_scale: Float,
    val num_inference_steps: Int,
    val negative_prompt: String,
    val width: Int,
    val height: Int,
    val samples: Int,
    val enhance_prompt: String,
    val multi_lingual: String,
    val embeddings_model: String?,
    val lora_model: String?,
    val clip_skip: String,
    val use_karras_sigmas: String,
    val lora_strength: String?,
    val scheduler: String,
    val safety_checker: String,
    val safety_checker_type: String?,
    val panorama: String,
    val self_attention: String,
    val highres_fix: String,
    val algorithm_type: String,
    val tomesd: String,
    val base64: String,
    val temp: String?
)
