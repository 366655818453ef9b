/*
 * After a 50 ms pause, shows the new-level dialog unless the SHOW_LEVEL_DIALOG setting equals 2.
 */
package app.chat

import android.util.Log
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.delay

internal suspend fun chatLevelDialogCoroutine(fragment: ChatFragment) {
    delay(50L)
    Log.d("tag_chat", "State NewLevel")
    // The map entry must hold a Long, because a missing or differently typed entry makes the cast
    // throw.
    val configMap = RemoteConfigManager.getConfig()
    // A remote value of 0 or an uninitialised remote config falls back to the local default
    val value = try {
        Firebase.remoteConfig.getLong("SHOW_LEVEL_DIALOG").takeIf { it != 0L }
            ?: configMap["SHOW_LEVEL_DIALOG"] as Long
    } catch (e: IllegalStateException) {
        configMap["SHOW_LEVEL_DIALOG"] as Long
    }
    // Only 2 suppresses the dialog, and every other value, 1 or 3 alike, shows it.
    if (value != 2L) {
        fragment.showNewLevelDialog()
    }
}
