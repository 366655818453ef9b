/*
 * Controls one-time UI tooltips with boolean flags stored in a private SharedPreferences file.
 * Each show method returns early if its flag is already set. Otherwise it loads the tooltip text
 * from string resources, passes it to the caller's callback, and then sets the flag with apply,
 * which writes asynchronously. The premium gallery tooltip works differently: showing it sets no
 * flag. It keeps appearing until setPremiumGalleryTooltipWatched is called.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import android.content.SharedPreferences

import com.garrobex.aidate.R
import com.garrobex.aidate.domain.repositories.GuideRepository

class GuideRepositoryImpl(val context: Context) : GuideRepository {
    private val prefs: SharedPreferences = context.getSharedPreferences("private_prefs", Context.MODE_PRIVATE)

    /**
     * This is the only place the premium gallery flag is written, so the caller decides when that
     * tooltip counts as seen.
     */
    override fun setPremiumGalleryTooltipWatched() {
        prefs
            .edit()
            .putBoolean(PREMIUM_GALLERY_TOOLTIP, true)
            .apply()
    }

    override fun showCenterChatTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(SHOW_CENTER_CHAT_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_center_in_chat)
        showToolTip(tooltipText)
        // The flag is written only after the callback returns; if the callback throws, the flag
        // stays unset and the tooltip is offered again next time.
        prefs.edit().putBoolean(SHOW_CENTER_CHAT_TOOLTIP, true).apply()
    }

    override fun showExpTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(EXP_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_exp)
        showToolTip(tooltipText)
        prefs.edit().putBoolean(EXP_TOOLTIP, true).apply()
    }

    override fun showGalleryInChatTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(GALLERY_IN_CHAT_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_gallery_in_chat)
        showToolTip(tooltipText)
        prefs.edit().putBoolean(GALLERY_IN_CHAT_TOOLTIP, true).apply()
    }

    override fun showLevelTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(SEND_LEVEL_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_level)
        showToolTip(tooltipText)
        prefs.edit().putBoolean(SEND_LEVEL_TOOLTIP, true).apply()
    }

    override fun showPremiumGalleryTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(PREMIUM_GALLERY_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_premium_gallery)
        // Unlike the other show methods, nothing is recorded here; repeat calls keep invoking the
        // callback until the watched flag is set.
        showToolTip(tooltipText)
    }

    override fun showSendMessageTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(SEND_MESSAGE_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_message)
        showToolTip(tooltipText)
        prefs.edit().putBoolean(SEND_MESSAGE_TOOLTIP, true).apply()
    }

    override fun showSendPhotoMessageTooltip(showToolTip: (message: String) -> Unit) {
        if (prefs.getBoolean(SEND_PHOTO_MESSAGE_TOOLTIP, false)) return
        val tooltipText = context.getString(R.string.tooltip_photo_message)
        showToolTip(tooltipText)
        prefs.edit().putBoolean(SEND_PHOTO_MESSAGE_TOOLTIP, true).apply()
    }

    /**
     * These strings are the stored preference keys; renaming one makes its tooltip appear again
     * for users who already dismissed it, because the old flag is no longer read.
     */
    private companion object {
        const val SHOW_CENTER_CHAT_TOOLTIP = "SHOW_CENTER_CHAT_TOOLTIP"
        const val SEND_LEVEL_TOOLTIP = "SEND_LEVEL_TOOLTIP"
        const val GALLERY_IN_CHAT_TOOLTIP = "GALLERY_IN_CHAT_TOOLTIP"
        const val EXP_TOOLTIP = "EXP_TOOLTIP"
        const val PREMIUM_GALLERY_TOOLTIP = "PREMIUM_GALLERY_TOOLTIP"
        const val SEND_MESSAGE_TOOLTIP = "SEND_MESSAGE_TOOLTIP"
        const val SEND_PHOTO_MESSAGE_TOOLTIP = "SEND_PHOTO_MESSAGE_TOOLTIP"
    }
}
