/*
 * Records a like of the first shown character: marks it watched, stores it, shows its gallery
 * preview, then logs analytics.
 */
package app.pairing

import com.zipoapps.premiumhelper.PremiumHelper

suspend fun SearchPairViewModel.notifyLiked() {
    val char = shown.firstOrNull() ?: return
    notifyWatched(char)
    characterRepository.notifyLiked(char)

    analytics.showGalleryPreview(char.id)

    // Premium characters get a premium_ infix in both events.
    val suffix = if (char.status == "premium") "premium_" else ""
    PremiumHelper.getInstance().analytics.logEvent("like_$suffix${char.id}")
    PremiumHelper.getInstance().analytics.logEvent("like_${suffix}all")
}
