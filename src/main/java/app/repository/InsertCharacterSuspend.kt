/*
 * Writes one character into the local database, taking an update path when a row with its id
 * already exists and a full insert otherwise.
 */
package app.repository

import android.util.Log
import app.character.db.CharacterDao
import app.entity.CharacterEntity

suspend fun insertAndUpdateDB(characterDao: CharacterDao, character: CharacterEntity) {
    // An existing row is sent only the detail columns below, so fields not passed here are left to
    // whatever insertCharacterDetails does with them; greatings goes in as firstMessage.
    if (characterDao.existsById(character.id)) {
        characterDao.insertCharacterDetails(
            id = character.id,
            name = character.name,
            age = character.age,
            gender = character.gender,
            role = character.role,
            avatarUrl = character.avatarUrl,
            description = character.description,
            baseGalleryUrl = character.baseGalleryUrl,
            interests = character.interests,
            prompt1 = character.prompt1,
            prompt2 = character.prompt2,
            prompt3 = character.prompt3,
            status = character.status,
            firstMessage = character.greatings,
            priority = character.priority
        )
    } else {
        // A new id stores the whole entity, liked states included, which is why the log reports
        // likedStateFromCharacter only on this path.
        characterDao.insertCharacter(character)
        Log.d(
            "search_pair",
            "DB Insert new character ${character.name} with liked state ${character.likedStateFromCharacter}"
        )
    }
}
