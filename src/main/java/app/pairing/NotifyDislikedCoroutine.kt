/*
 * Records a dislike of the first shown character: marks it watched, stores the dislike, then logs
 * analytics.
 */
package app.pairing

import com.zipoapps.premiumhelper.PremiumHelper

suspend fun SearchPairViewModel.notifyDisliked() {
    val char = shown.firstOrNull() ?: return

    notifyWatched(char)
    characterRepository.notifyDisliked(char)

    // A premium character logs nope_premium_<id> and nope_premium_all.
    val suffix = if (char.status == "premium") "premium_" else ""
    PremiumHelper.getInstance().analytics.logEvent("nope_$suffix${char.id}")
    PremiumHelper.getInstance().analytics.logEvent("nope_${suffix}all")
}
