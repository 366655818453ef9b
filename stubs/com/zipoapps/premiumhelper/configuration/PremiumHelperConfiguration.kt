// Stand-in for the premium SDK's configuration and its builder: the screens it opens and the
// legal links.
package com.zipoapps.premiumhelper.configuration

import android.app.Activity

class PremiumHelperConfiguration private constructor(
    private val mainActivityName: String,
    val introActivityClass: Class<out Activity>?,
    val termsUrl: String,
    val privacyUrl: String,
    val isDebugMode: Boolean,
) {
    /** Looked up when first needed, so the app may name its main screen before it is built. */
    val mainActivityClass: Class<out Activity> by lazy { Class.forName(mainActivityName).asSubclass(Activity::class.java) }

    /** A remote setting of the SDK: here always its default. */
    fun <T> get(key: ConfigKeys.Key<T>): T = key.default

    class Builder(private val isDebugMode: Boolean) {
        private var main: String? = null
        private var intro: Class<out Activity>? = null
        private var terms = ""
        private var privacy = ""

        fun mainActivityClass(value: Class<out Activity>) = apply { main = value.name }
        fun introActivityClass(value: Class<out Activity>) = apply { intro = value }
        fun termsAndConditionsUrl(value: String) = apply { terms = value }
        fun privacyPolicyUrl(value: String) = apply { privacy = value }

        fun build() = PremiumHelperConfiguration(
            requireNotNull(main) { "mainActivityClass is required" }, intro, terms, privacy, isDebugMode
        )
    }
}
