package app.pairing

import analytics.AnalyticsLogger

suspend fun SearchPairViewModel.notifyDisliked() {
    // Acts only on the front character; with none displayed, nothing happens.
    val char = displayedCharacters.firstOrNull() ?: return

    notifyWatched(char)
    characterRepository.markDisliked(char)

    val suffix = if (char.status == "premium") "premium_" else ""
    AnalyticsLogger.logEvent("nope_$suffix${char.characterId}")
    AnalyticsLogger.logEvent("nope_${suffix}all")
}
