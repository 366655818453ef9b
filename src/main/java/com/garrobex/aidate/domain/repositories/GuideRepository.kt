/*
 * Declares tooltip prompts: each show call takes a callback that receives the message text, and
 * one call records the premium gallery tooltip as watched.
 */
package com.garrobex.aidate.domain.repositories

interface GuideRepository {
    fun setPremiumGalleryTooltipWatched()
    fun showCenterChatTooltip(showToolTip: (message: String) -> Unit)
    fun showExpTooltip(showToolTip: (message: String) -> Unit)
    fun showGalleryInChatTooltip(showToolTip: (message: String) -> Unit)
    fun showLevelTooltip(showToolTip: (message: String) -> Unit)
    fun showPremiumGalleryTooltip(showToolTip: (message: String) -> Unit)
    fun showSendMessageTooltip(showToolTip: (message: String) -> Unit)
    fun showSendPhotoMessageTooltip(showToolTip: (message: String) -> Unit)
}
