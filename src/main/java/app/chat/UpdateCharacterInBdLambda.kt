/*
 * Coroutine block that writes the view model's current character back through
 * characterRepository.updateCharacter, ignoring its scope argument.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

class UpdateCharacterInBdLambda(val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.characterRepository.updateCharacter(viewModel.getCharacter())
    }
}
