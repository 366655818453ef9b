// Stand-in for the premium SDK's secret settings screen: an activity holding its view model (c),
// a container for the send-logs panel (binding.sendLogs) and the ids of its list items (a_2).
package com.zipoapps.premiumhelper.ui.settings.secret

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class PhSecretSettingsActivity : AppCompatActivity() {
    val c: Lazy<SecretSettingsViewModel> = lazy { ViewModelProvider(this)[SecretSettingsViewModel::class.java] }
    lateinit var binding: Binding

    class Binding(val sendLogs: FrameLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(FrameLayout(this))
        setContentView(binding.sendLogs)
    }

    enum class a_2(val id: Int) { CONSUME_ALL(0), SEND_LOGS(1), PH_VERSION(2), PH_DEPENDENCIES(3) }
}
