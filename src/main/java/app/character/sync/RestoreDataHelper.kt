/*
 * Holds the Firestore client, local DAOs, settings store, HTTP dispatcher and converters that the
 * restore callbacks share. It also provides the remote writes those callbacks need. Every
 * Firestore document it touches is keyed by the user fingerprint from the settings store. The two
 * suspend removals await both the read and the delete, while saveUser starts its write and returns
 * without waiting for it.
 */
package app.character.sync

import app.character.db.CharacterDao
import app.character.db.GalleryDao
import app.character.db.UserDao
import app.entity.UserEntity
import app.generator.state.SettingsStore
import app.network.HttpClientHolder

import com.garrobex.aidate.data.db.TypeConvertors
import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.tasks.await

class RestoreDataHelper(
    val firestore: FirebaseFirestore,
    val userDao: UserDao,
    val characterDao: CharacterDao,
    val photoDao: GalleryDao,
    val preferences: SettingsStore,
    val dispatcher: HttpClientHolder,
    val converters: TypeConvertors
) {

    /**
     * Must run in a coroutine, and a failed read or delete is thrown from await to the caller.
     * Firestore treats deleting an absent document as success, so a missing gallery entry is not
     * an error.
     */
    suspend fun removeAllGallery() {
        firestore.collection("gallery").document(preferences.getUserFingerprint()).get().await().let { snap ->
            snap.reference.delete()
        }.await()
    }

    /**
     * Uses the same read-then-delete sequence as removeAllGallery, applied to the characters
     * collection under the same fingerprint key.
     */
    suspend fun removeAllMatchedCharacters() {
        firestore.collection("characters").document(preferences.getUserFingerprint()).get().await().let { snap ->
            snap.reference.delete()
        }.await()
    }

    fun saveUser(user: UserEntity) {
        val fingerprint = preferences.getUserFingerprint()
        // Nothing is uploaded until a real fingerprint has been generated.
        if (fingerprint != "initial_fingerprint") {
            // set without merge replaces the whole document, so each save drops any field not
            // listed here. Empty interests are stored as the string none instead of a converted
            // list.
            firestore.collection("users")
                .document(fingerprint).set(
                    hashMapOf(
                        "name" to user.name,
                        "age" to user.age,
                        "gender" to user.gender,
                        "interestedGender" to user.interestedGender.name,
                        "experience" to user.experience,
                        "coins" to user.coins,
                        "interests" to if (user.interests.isNotEmpty()) converters.fromListStringToString(user.interests) else "none",
                        "language" to user.language
                    )
                )
        }
    }
}
