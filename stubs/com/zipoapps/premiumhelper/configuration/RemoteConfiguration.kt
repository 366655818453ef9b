// Stand-in for the premium SDK's remote settings: no server, so each key answers its default.
package com.zipoapps.premiumhelper.configuration

class RemoteConfiguration {
    /** How often a prompt may show: once per session, or once per capping period across sessions. */
    enum class CappingType { SESSION, GLOBAL }

    fun <T> getValue(source: RemoteConfiguration, key: String, default: T): T = default
}
