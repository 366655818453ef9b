// Stand-in for the premium SDK's splash screen: shows a plain splash and calls the hook n() a single
// time, once the activity is started, or, when the app sets l, once the app posts true to readyState
// (its own start-up work is done). Its n() opens the configured intro screen until the
// intro is complete, then the main screen; m(intent) opens a screen and closes the splash.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zipoapps.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {
    /** The SDK's switch for waiting on the app's own start-up work before n(); subclasses set it. */
    open val l: Boolean = false

    /** The app posts true here when its start-up work is done; with [l] set the splash waits for it. */
    val readyState = MutableLiveData(false)

    private var hookCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = applicationInfo.loadLabel(packageManager) })
        readyState.observe(this) { ready ->
            if ((ready || !l) && !hookCalled) {
                hookCalled = true
                window.decorView.post { n() }
            }
        }
    }

    /** Opens the next screen when the splash is over. */
    open fun n() {
        val helper = PremiumHelper.getInstance()
        val config = helper.configuration
        val target = config.introActivityClass?.takeUnless { helper.isIntroComplete } ?: config.mainActivityClass
        m(Intent(this, target))
    }

    fun m(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
