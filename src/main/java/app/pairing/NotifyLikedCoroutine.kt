package app.pairing

import analytics.AnalyticsLogger

suspend fun SearchPairViewModel.notifyLiked() {
    val char = displayedCharacters.firstOrNull() ?: return
    notifyWatched(char)
    characterRepository.markLiked(char)

    analytics.sendLikeEvent(char.characterId)

    // Premium likes go to separate "premium_" events, both per character and in the "all" total.
    val suffix = if (char.status == "premium") "premium_" else ""
    AnalyticsLogger.logEvent("like_$suffix${char.characterId}")
    AnalyticsLogger.logEvent("like_${suffix}all")
}
