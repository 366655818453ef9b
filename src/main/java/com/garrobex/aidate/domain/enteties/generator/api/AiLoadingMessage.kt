/*
 * Closed set of progress states; only Retrying carries data, its attempt number as a plain Int.
 */
package com.garrobex.aidate.domain.enteties.generator.api

sealed class AiLoadingMessage {
    data object Loading : AiLoadingMessage()
    data object ItWillTakeLonger : AiLoadingMessage()
    data object AlmostDone : AiLoadingMessage()
    data class Retrying(val attempt: Int) : AiLoadingMessage()
}
