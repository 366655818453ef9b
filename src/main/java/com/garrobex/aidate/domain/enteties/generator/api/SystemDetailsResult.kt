/*
 * Wraps SystemDetails under a top-level result key for Gson to read.
 */
package com.garrobex.aidate.domain.enteties.generator.api

import com.google.gson.annotations.SerializedName

data class SystemDetailsResult(
    @SerializedName("result") val result: SystemDetails
)
