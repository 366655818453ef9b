// Stand-in for an AppLovin SDK internal (test-mode screen of its mediation debugger): b(owner, view)
// is its click handler, which here does nothing.
package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View

class a_2 {
    companion object {
        @JvmStatic fun b(owner: a_2, view: View?) {}
    }
}
