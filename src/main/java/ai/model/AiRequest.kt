/*
 * Serializable request hierarchy whose sealed base lets each subtype encode polymorphically under
 * its SerialName.
 */
package ai.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AiRequest {
    @Serializable
    @SerialName("com.garrobex.aidate.domain.enteties.generator.api.AiRequest.PerfectGirl")
    data class PerfectGirl(
        @Required val prompt : String = "",
        val tags : List<String>,
    ) : AiRequest()
}
