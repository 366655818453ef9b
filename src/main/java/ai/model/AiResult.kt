/*
 * Serializable outcome of an AI request: Success holds two image paths, Failure holds a message,
 * and each keeps the originating request.
 */
package ai.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AiResult {
    @Serializable
    @SerialName("com.garrobex.aidate.domain.enteties.generator.api.AiResult.Success")
    data class Success(
        val aiRequest : AiRequest,
        val imagePath : String,
        val imagePathSquared : String,
    ) : AiResult()


    @Serializable
    @SerialName("com.garrobex.aidate.domain.enteties.generator.api.AiResult.Failure")
    data class Failure(
        val aiRequest : AiRequest,
        val message : String,
    ) : AiResult()
}
