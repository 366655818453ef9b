/*
 * Declares the generator's three operations: building a stored entity from a generated character,
 * requesting an image, and checking availability.
 */
package app.generator.state

import ai.model.AiRequest
import ai.model.AiResult
import app.character.model.GeneratedCharacter
import app.entity.CharacterEntity

/** The character generator's service (app.repository.SeaArtGeneratorRepositoryImpl). */
interface GeneratorFeature {
    fun createCharacter(generatedCharacter: GeneratedCharacter): CharacterEntity
    suspend fun generateImage(request: AiRequest.PerfectGirl): AiResult
    suspend fun checkAvailability()
}
