// Stand-in for the Vungle SDK's native ad (called under its obfuscated name K_2), which no registry
// here serves: only the view-click handlers the first commit's merged click listeners call. No ad is
// ever shown, so a click does nothing.
package com.vungle.ads

import android.view.View

class K_2 {
    companion object {
        @JvmStatic
        fun c(ad: K_2, view: View?) {}

        @JvmStatic
        fun e(ad: K_2, view: View?) {}
    }
}
