// Stand-in for an AppLovin SDK internal (a debugger screen): b(owner, view) is its click handler,
// which here does nothing.
package com.applovin.impl

import android.view.View

class q_2 {
    companion object {
        @JvmStatic fun b(owner: q_2, view: View?) {}
    }
}
