/*
 * Serializable closed request type whose subtypes each supply a prompt.
 */
package com.garrobex.aidate.domain.enteties.generator.api

import kotlinx.serialization.Serializable

@Serializable
sealed class AiRequest {
    abstract val prompt: String
    /**
     * Each subtype needs its own annotation to join polymorphic serialization.
     */
    @Serializable
    data class PerfectGirl(override val prompt: String, val tags: List<String>) : AiRequest()
}
