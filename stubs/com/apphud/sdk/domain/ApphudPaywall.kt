// Stand-in for the Apphud SDK's ApphudPaywall (com.apphud.sdk), which no registry here serves.
package com.apphud.sdk.domain

data class ApphudPaywall(
    val id: String,
    val name: String,
    val identifier: String,
    val ab_test: Boolean = false,
    val json: Map<String, Any>? = null,
    val products: List<ApphudProduct>?,
    val experiment_name: String? = null,
    val placements: List<Any>? = null,
    val screen_rendering_config: Any? = null,
    val screen_rendering_configs: Any? = null,
    val design_screens: Any? = null,
)
