/*
 * Marks the view model's character online: it stamps lastSeenOnline with the current time and
 * saves the character, and only then sets isOnline and records its id in preferences.
 */
package app.chat

internal class SetCharacterOnline(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        viewModel.getCharacter().lastSeenOnline = System.currentTimeMillis()
        viewModel.characterRepository.updateCharacter(viewModel.getCharacter())
        viewModel.getCharacter().isOnline = true
        viewModel.preferencesRepository.saveOnlineCharacterId(viewModel.getCharacter().id)
    }

}
