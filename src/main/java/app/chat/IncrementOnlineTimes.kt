/*
 * Adds one to the character's numberOfMakeOnlineTimes, then saves the character through
 * characterRepository.
 */
package app.chat

internal class IncrementOnlineTimes(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        viewModel.getCharacter().numberOfMakeOnlineTimes++
        viewModel.characterRepository.changeNumberOfMakeOnlineTimes(viewModel.getCharacter())
    }

}
