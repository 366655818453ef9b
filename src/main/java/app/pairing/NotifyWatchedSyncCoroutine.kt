/*
 * Loads the avatar image of each character the repository returns for display, in list order.
 */
package app.pairing

import android.content.Context

suspend fun SearchPairViewModel.notifyWatchedSync(context: Context) {
    val watchedCharacters = characterRepository.getCharactersForDisplay()
    watchedCharacters.forEach { char ->
        loadImage(char.avatarUrl, context)
    }
}
