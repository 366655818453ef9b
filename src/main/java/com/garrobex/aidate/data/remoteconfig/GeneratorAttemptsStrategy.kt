/*
 * Remote-config setting read by Gson from "free_generate", defaulting to one.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName

data class GeneratorAttemptsStrategy(
    @SerializedName("free_generate")
    var freeGenerate: Int = 1
)
