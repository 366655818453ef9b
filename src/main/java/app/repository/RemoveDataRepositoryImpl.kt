package app.repository

import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.GalleryDao
import app.character.sync.RestoreDataHelper
import app.chat.model.LikeStatus
import app.data.mappers.toDataCharacter
import app.entity.CharacterEntity
import app.generator.state.ProfileRepository
import app.generator.state.SettingsStore
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Implementation of the ProfileRepository interface.
 *
 * This class performs data operations related to user data.
 * It interacts with the chat history, character and gallery stores, the user settings, the local database
 * and the remote data source.
 * The class provides functionalities like deleting characters, removing all user data and resetting characters.
 *
 * @param characterStore Local data source for managing chat history.
 * @param characterCache Local data source for managing character data.
 * @param galleryStore Local data source for managing gallery items.
 * @param remoteDataSource Remote data source for performing remote data operations.
 *
 * Functions:
 * - deleteCharacter: Deletes a character from the cache and message store.
 * - removeAllData: Removes all user data from the remote data source, clears the local database and user settings, and performs a callback action on the main thread.
 * - removeCharacterWithGalleryAndChat: Deletes a character's chat history and gallery, resets the character in the cache and removes its match and gallery from the remote data source.
 * - resetCharacter: Resets a character's last seen online state and like time in the cache and deletes its chat history.
 */
class RemoveDataRepositoryImpl(
    private val characterStore: ChatHistoryDao,
    private val characterCache: CharacterDao,
    private val galleryStore: GalleryDao,
    private val remoteDataSource: RestoreDataHelper,
    private val userIdProvider: SettingsStore,
    private val database: AppDB
) : ProfileRepository {

    /**
     * Removes only the local character row and its messages. Gallery items and remote documents
     * for this character stay in place.
     */
    override suspend fun deleteCharacter(character: Character) {
        characterCache.deleteById(character.id)
        characterStore.deleteMessagesForCharacter(character.id)
    }

    /**
     * Deletes all user data from all sources: user profile, matched characters, and related items from the gallery.
     *
     * The remote deletions run concurrently. After they are complete, the local database and user settings
     * are cleared and the onComplete callback function is called on the main thread.
     *
     * Note: This is a destructive operation, use with caution. The operations are irreversible.
     *
     * @param onComplete A lambda function to be invoked after all user data has been deleted.
     */
    override suspend fun removeAllData(onComplete: () -> Unit) {
        // coroutineScope waits for all three deletions. If any of them throws, the others are
        // cancelled and the exception propagates, so nothing below runs.
        coroutineScope {
            val users = async(Dispatchers.IO) {
                remoteDataSource.firestore.collection("users")
                    .document(remoteDataSource.preferences.getUserFingerprint())
                    .delete()
                    .await()
            }

            val matchedCharacters = async(Dispatchers.IO) {
                remoteDataSource.removeAllMatchedCharacters()
            }

            val gallery = async(Dispatchers.IO) {
                remoteDataSource.removeAllGallery()
            }

            // Local data is cleared only after every remote deletion has succeeded. A remote
            // failure leaves the database and settings untouched.
            users.await()
            matchedCharacters.await()
            gallery.await()
            database.clearAllTables()
            userIdProvider.clearAllPreferences()
            // The callback runs on the main thread and only after local clearing has finished.
            withContext(Dispatchers.Main) { onComplete() }
        }
    }

    override suspend fun removeCharacterWithGalleryAndChat(character: Character) {
        val remote: RestoreDataHelper = remoteDataSource
        val preferences: SettingsStore = remote.preferences
        val firestore = remoteDataSource.firestore
        // Local chat and gallery are deleted before any remote call. If a later step throws, these
        // deletions are not undone.
        characterStore.deleteMessagesForCharacter(character.id)
        galleryStore.deleteForCharacter(character.id)

        // The character is rewritten, not deleted, so it stays cached with its match state reset.
        val characterUpdate: CharacterEntity =
            character.toDataCharacter()
                .copy(
                    lastSeenOnline = 0,
                    likedStateFromCharacter = LikeStatus.UNKNOWN,
                    timeWhenLiked = 0,
                    notificationStatus = Character.NotificationStatus.DEFAULT
                )
        characterCache.updateCharacter(characterUpdate)
        // This awaits the delete of characters/{userId}/matched_characters/{characterId}. A
        // failure here throws before the gallery document is reached.
        firestore.collection("characters")
            .document(preferences.getUserFingerprint())
            .collection("matched_characters")
            .document(character.id.toString())
            .delete()
            .addOnSuccessListener { }
            .await()
        // Targets the document gallery/{userId}/items/{characterId}.
        firestore.collection("gallery")
            .document(preferences.getUserFingerprint())
            .collection("items")
            .document(character.id.toString())
            .delete()
    }

    /**
     * Keeps the like status, notification status and gallery. Only the online flag and like time
     * are reset, and the chat is deleted.
     */
    override suspend fun resetCharacter(character: Character) {
        val characterUpdate: CharacterEntity =
            character.toDataCharacter()
                .copy(
                    lastSeenOnline = 0,
                    timeWhenLiked = 0
                )
        characterCache.updateCharacter(characterUpdate)
        characterStore.deleteMessagesForCharacter(character.id)
    }
}
