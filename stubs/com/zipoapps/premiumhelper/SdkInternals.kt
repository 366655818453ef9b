// Stand-in for premium SDK internals that the merged dispatcher app/character/db/ChatSessionDispatchAction
// calls under their obfuscated names: the in-app update manager (N4), the consent flow (K8) and the
// SDK's logger (Xb). No update or consent form here: each member logs or does nothing.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope

object N4 {
    /** An update's info; b is its availability (3 = an update already in progress). */
    class a_2(@JvmField val b: Int)

    /** The update manager: a(info, activity, options) would resume the update flow. */
    class b_2 {
        fun a(info: a_2, activity: Activity, options: c_2) {
            Log.d("PremiumHelper", "no update flow here")
        }
    }

    /** The update flow's options. */
    class c_2 {
        companion object {
            fun c() = c_2()
        }
    }
}

object K8 {
    /** The consent manager. */
    class a_2

    object y_2 {
        /** A consent form's result. */
        class b_2(@JvmField val a: c_2)

        enum class c_2 { RESULT_OK, ERROR }
    }

    /** The work run after a consent result: none here. */
    class c_2(val status: y_2.b_2, val manager: a_2, continuation: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            Log.d("PremiumHelper", "consent result ${status.a}")
        }
    }
}

object Xb {
    /** The SDK's logger: o(tag) sets the tag of the next line, a(message) writes it to logcat. */
    class a_2 {
        private var tag = "PremiumHelper"

        fun o(tag: String) {
            this.tag = tag
        }

        fun a(message: String) {
            Log.i(tag, message)
        }

        companion object {
            @JvmField val a = a_2()
        }
    }
}
