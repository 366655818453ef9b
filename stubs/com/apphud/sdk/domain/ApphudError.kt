// Stand-in for the Apphud SDK's ApphudError (com.apphud.sdk), which no registry here serves.
package com.apphud.sdk.domain

data class ApphudError(override val message: String) : Exception(message)
