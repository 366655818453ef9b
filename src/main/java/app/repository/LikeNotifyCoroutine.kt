/*
 * Records the user's like on a stored character and stamps it with fresh like and seen times. When
 * the stored row already shows her liking back, it emits the character on the repository's liked
 * flow. For non-generated characters it also uploads her to Firestore, and it writes the local row
 * last.
 */
package app.repository

import android.util.Log
import app.chat.model.LikeStatus
import com.garrobex.aidate.domain.enteties.Character

class LikeNotifyCoroutine(
    private val repository: CharacterRepositoryImpl,
    private val character: Character,
) {
    suspend operator fun invoke() {
        // If there is no stored row for the id, the method returns before any emit, upload or
        // write.
        val entity = repository.localDataSource.getCharacterById(character.id) ?: return

        // Seen at the match: her online work and the chat's offline countdown run from here (the
        // emitted character carries the same stamp).
        val updated = entity.copy(
            likedStateFromUser = LikeStatus.LIKED,
            timeWhenLiked = System.currentTimeMillis(),
            lastSeenOnline = System.currentTimeMillis(),
        )

        // Emitted only when she likes back: that is a match.
        if (updated.likedStateFromCharacter == LikeStatus.LIKED) {
            Log.d("search_pair", "Notify liked, from char is liked, emit")
            repository.likedFlow.emit(character.copy(timeWhenLiked = updated.timeWhenLiked, lastSeenOnline = updated.lastSeenOnline))
        }

        // This check reads the passed character, not the stored row, so the upload and the emit
        // can disagree when the two differ.
        if (character.likedStateFromCharacter == LikeStatus.LIKED && !character.isGenerated) {
            val firestore = repository.firestore
            val fingerprint = firestore.preferences.getUserFingerprint()

            // The default sentinel means no fingerprint has been saved, so the upload is skipped.
            if (fingerprint != "initial_fingerprint") {
                val characterData = hashMapOf<String, Any?>(
                    "id" to character.id,
                    "name" to character.name,
                    "age" to character.age,
                    "exp" to character.exp,
                    "role" to character.role,
                    "avatarUrl" to character.avatarUrl,
                    "description" to character.description,
                    "baseGalleryUrl" to character.baseGalleryUrl,
                    "interests" to character.interests,
                    "prompt1" to character.prompt1,
                    "prompt2" to character.prompt2,
                    "prompt3" to character.prompt3,
                    "status" to character.status,
                    "greatings" to character.greatings,
                    "priority" to character.priority,
                )

                // The path is characters/{fingerprint}/matched_characters/{id}, and set replaces
                // any document already there, so liking her again overwrites it rather than adding
                // another.
                firestore.firestore
                    .collection("characters")
                    .document(fingerprint)
                    .collection("matched_characters")
                    .document(character.id.toString())
                    .set(characterData)
            }
        }

        repository.localDataSource.updateCharacter(updated)
    }
}
