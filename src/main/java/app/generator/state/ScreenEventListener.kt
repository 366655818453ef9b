package app.generator.state

/**
 * Which one-time tooltips were shown (app.repository.TooltipPreferencesImpl): each show* member
 * calls its action with the tooltip's text the first time only.
 */
interface ScreenEventListener {
    fun markPremiumGalleryTooltipShown()
    fun showCenterChatTooltip(action: (String) -> Unit)
    fun showExpTooltip(action: (String) -> Unit)
    fun showSendPhotoMessageTooltip(action: (String) -> Unit)
    fun showGalleryInChatTooltip(action: (String) -> Unit)
    fun showSendLevelTooltip(action: (String) -> Unit)
    fun showSendMessageTooltip(action: (String) -> Unit)
    fun showPremiumGalleryTooltip(action: (String) -> Unit)
}
