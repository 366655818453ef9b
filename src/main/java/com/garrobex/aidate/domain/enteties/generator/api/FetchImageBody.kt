/*
 * A data holder that carries a single request_id string.
 */
package com.garrobex.aidate.domain.enteties.generator.api

data class FetchImageBody(
    val request_id : String
)
