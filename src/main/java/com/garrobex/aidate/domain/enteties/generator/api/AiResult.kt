/*
 * A serializable sealed result of an AiRequest: Success carries two image paths and Failure
 * carries a message.
 */
package com.garrobex.aidate.domain.enteties.generator.api

import kotlinx.serialization.Serializable

@Serializable
sealed class AiResult {
    /**
     * Both variants keep the request that produced them.
     */
    abstract val aiRequest : AiRequest

    @Serializable
    data class Success(
        override val aiRequest: AiRequest,
        val imagePath : String,
        val imagePathSquared : String
    ) : AiResult()


    @Serializable
    data class Failure(
        override val aiRequest: AiRequest,
        val message : String
    ) : AiResult()
}
