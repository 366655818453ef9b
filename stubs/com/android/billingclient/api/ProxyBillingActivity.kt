// Stand-in for Google Play Billing's ProxyBillingActivity (com.android.billingclient:billing), the
// screen that hosts a purchase flow; no store here, so it only closes.
package com.android.billingclient.api

import android.app.Activity
import android.os.Bundle

class ProxyBillingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
