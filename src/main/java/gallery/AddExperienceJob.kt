/*
 * Adds 20 experience to the character by reading its stored exp (0 when not found) and saving the
 * view model's character copy with that total plus 20.
 */
package gallery

class AddExperienceJob(
    private val viewModel: GalleryViewModel,
    private val characterId: Int
) {

    suspend fun run() {
        val current = viewModel.characterRepository.getCharacterById(characterId)?.exp ?: 0
        val updatedCharacter = viewModel.character.copy(
            exp = current + 20
        )
        viewModel.characterRepository.saveCharacter(updatedCharacter)
    }

}
