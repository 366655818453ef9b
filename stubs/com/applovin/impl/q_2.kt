// Stand-in for an AppLovin SDK internal (a debugger screen): a and b(owner, view) are its click
// handlers, which here do nothing.
package com.applovin.impl

import android.view.View

class q_2 {
    companion object {
        @JvmStatic fun a(owner: q_2, view: View?) {}
        @JvmStatic fun b(owner: q_2, view: View?) {}
    }
}
