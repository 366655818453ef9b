/*
 * Declares the removal operations: one character, a character with its gallery and chat, a reset,
 * and all data.
 */
package app.generator.state

import com.garrobex.aidate.domain.enteties.Character

interface ProfileRepository {
    suspend fun deleteCharacter(character: Character)
    suspend fun removeAllData(onComplete: () -> Unit)
    suspend fun removeCharacterWithGalleryAndChat(character: Character)
    suspend fun resetCharacter(character: Character)
}
