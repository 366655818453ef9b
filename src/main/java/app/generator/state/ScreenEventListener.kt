package app.generator.state

/**
 * Which one-time tooltips were shown (app.repository.TooltipPreferencesImpl). Only the gallery's
 * member is here yet: the chat's tooltip members join when their parameter types are built.
 */
interface ScreenEventListener {
    fun markPremiumGalleryTooltipShown()
}
