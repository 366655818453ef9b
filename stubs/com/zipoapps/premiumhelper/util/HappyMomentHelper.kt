// Stand-in for the premium SDK's "happy moment" (a rate-us prompt after a good moment in the app):
// it counts the moments and keeps its settings and preferences; no rating logic.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.RemoteConfiguration

class HappyMomentHelper {
    /** Told when the prompt is over. */
    interface Callback

    val options = Options()
    val config = RemoteConfiguration()
    val preferences get() = PremiumHelper.getInstance().preferences
    val rateHelper get() = PremiumHelper.getInstance().d

    /** Drops the callback of a pending prompt: none is pending here. */
    fun k(callback: Callback) {}

    /** Whether the last rate flow asked the user (set by the rate result). */
    @JvmField var h: Boolean = false

    /** Goes on after the happy moment in [activity]: no ad is shown here. */
    fun f(activity: Activity, b: Boolean = false) {}

    class Options {
        var count = 0
            private set

        fun record() {
            count++
        }
    }
}
