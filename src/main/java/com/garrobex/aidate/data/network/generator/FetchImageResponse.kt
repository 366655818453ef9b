/*
 * Holds a decoded image fetch reply with its status, output strings and message.
 */
package com.garrobex.aidate.data.network.generator

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization matches JSON keys to these exact property names, including messege.
 */
@Serializable
data class FetchImageResponse(
    val status: String,
    val output: List<String>,
    val messege: String
)
