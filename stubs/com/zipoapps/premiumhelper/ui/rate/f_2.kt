// Stand-in for a premium SDK internal: the in-app review launcher. No review service here, so
// e(activity, onDone) goes straight on to onDone.
package com.zipoapps.premiumhelper.ui.rate

import android.app.Activity

object f_2 {
    fun e(activity: Activity, onDone: (() -> Unit)?) {
        onDone?.invoke()
    }

    /** What the rate flow showed: NONE when the user was not asked. */
    enum class c_2 { NONE, DIALOG, IN_APP_REVIEW }
}
