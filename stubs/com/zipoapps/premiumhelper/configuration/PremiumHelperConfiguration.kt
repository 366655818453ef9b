// Stand-in for the premium SDK's configuration and its builder: the screens it opens and the
// legal links.
package com.zipoapps.premiumhelper.configuration

import android.app.Activity

class PremiumHelperConfiguration private constructor(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val termsUrl: String,
    val privacyUrl: String,
    val isDebugMode: Boolean,
) {
    class Builder(private val isDebugMode: Boolean) {
        private var main: Class<out Activity>? = null
        private var intro: Class<out Activity>? = null
        private var terms = ""
        private var privacy = ""

        fun mainActivityClass(value: Class<out Activity>) = apply { main = value }
        fun introActivityClass(value: Class<out Activity>) = apply { intro = value }
        fun termsAndConditionsUrl(value: String) = apply { terms = value }
        fun privacyPolicyUrl(value: String) = apply { privacy = value }

        fun build() = PremiumHelperConfiguration(
            requireNotNull(main) { "mainActivityClass is required" }, intro, terms, privacy, isDebugMode
        )
    }
}
