// Stand-in for the Yandex Mobile Ads integration inspector screen: d(activity, view) is its close
// click, which finishes the screen.
package com.yandex.mobile.ads.features.debugpanel.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class IntegrationInspectorActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun d(activity: IntegrationInspectorActivity, view: View?) = activity.finish()
    }
}
