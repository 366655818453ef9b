// Stand-in for an AppLovin SDK internal (a debugger list screen): X(owner, activity, sdk, view) is
// its click handler, which here does nothing.
package com.applovin.impl

import android.app.Activity
import android.view.View
import com.applovin.impl.sdk.k_2

class u1_2 {
    companion object {
        @JvmStatic fun X(owner: u1_2, activity: Activity, sdk: k_2, view: View?) {}
    }
}
