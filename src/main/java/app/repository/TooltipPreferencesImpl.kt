/*
 * Shows each in-app tooltip at most once by keeping one shown flag per tooltip in the private
 * SharedPreferences file, until those preferences are cleared. Each show method returns early when
 * its flag is set. Otherwise it passes the localized message to the caller's action and then
 * stores the flag, so later calls stay silent. The premium gallery tooltip is the exception:
 * showing it does not set its flag, and only markPremiumGalleryTooltipShown does.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.generator.state.ScreenEventListener
import com.garrobex.aidate.R

class TooltipPreferencesImpl(private val context: Context): ScreenEventListener {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("private_prefs", Context.MODE_PRIVATE)


    override fun markPremiumGalleryTooltipShown() {
        prefs.edit().putBoolean("PREMIUM_GALLERY_TOOLTIP", true).apply()
    }

        override fun showCenterChatTooltip(action: (String) -> Unit) {
        // The flag is written only after action returns, so an action that throws leaves the
        // tooltip to be shown again next time. apply writes to disk asynchronously.
        if (prefs.getBoolean("SHOW_CENTER_CHAT_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_center_chat)
        action(message)
        prefs.edit().putBoolean("SHOW_CENTER_CHAT_TOOLTIP", true).apply()
    }

    override fun showExpTooltip(action: (String) -> Unit) {
        if (prefs.getBoolean("EXP_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_exp)
        action(message)
        prefs.edit().putBoolean("EXP_TOOLTIP", true).apply()
    }

    override fun showSendPhotoMessageTooltip(action: (String) -> Unit) {
        if (prefs.getBoolean("SEND_PHOTO_MESSAGE_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_photo_message)
        action(message)
        prefs.edit().putBoolean("SEND_PHOTO_MESSAGE_TOOLTIP", true).apply()
    }

    override fun showGalleryInChatTooltip(action: (String) -> Unit){
        if (prefs.getBoolean("GALLERY_IN_CHAT_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_gallery)
        action(message)
        prefs.edit().putBoolean("GALLERY_IN_CHAT_TOOLTIP", true).apply()
    }

    override fun showSendLevelTooltip(action: (String) -> Unit) {
        if (prefs.getBoolean("SEND_LEVEL_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_level)
        action(message)
        prefs.edit().putBoolean("SEND_LEVEL_TOOLTIP", true).apply()
    }

    override fun showSendMessageTooltip(action: (String) -> Unit) {
        if (prefs.getBoolean("SEND_MESSAGE_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_message)
        action(message)
        prefs.edit().putBoolean("SEND_MESSAGE_TOOLTIP", true).apply()
    }

    // Marked as shown separately via markPremiumGalleryTooltipShown().
    override fun showPremiumGalleryTooltip(action: (String) -> Unit) {
        if (prefs.getBoolean("PREMIUM_GALLERY_TOOLTIP", false)) {
            return
        }
        val message = context.getString(R.string.tooltip_premium_gallery)
        action(message)
    }
}
