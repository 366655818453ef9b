// Stand-in for an AppLovin SDK internal (test-mode screen of its mediation debugger): b, c and d(owner, view)
// are its click handlers, which here do nothing.
package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View

class a_2 {
    companion object {
        @JvmStatic fun b(owner: a_2, view: View?) {}
        @JvmStatic fun c(owner: a_2, view: View?) {}
        @JvmStatic fun d(owner: a_2, view: View?) {}
    }
}
