/*
 * Keeps a device's user profile, matched characters and gallery items in Firestore and copies them
 * back into the local DAOs when the local user table is empty. Every remote document is keyed by a
 * device fingerprint kept in prefsRepository, so the write methods assume
 * createFingerprintAndFetchData has already stored it. createFingerprintAndFetchData computes and
 * stores the fingerprint, then fetchData either creates a fresh user document or starts the chain
 * restoreDataFromFirestore → restoreMatchedCharacters → restoreGalleryItems. Each link starts the
 * next from its success listener, and each failure listener invokes the completion callback
 * directly. The callback therefore runs from Firestore listeners, not when the suspend function
 * returns.
 */
package com.garrobex.aidate.data.utils

import android.util.Log
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.garrobex.aidate.data.logToClipBoard
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.GalleryDao
import com.garrobex.aidate.data.db.dao.UserDao
import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.data.db.entities.GalleryEntity
import com.garrobex.aidate.data.db.entities.UserEntity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gallery
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.LikedState
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The three DAOs are only written during restore; prefsRepository supplies the fingerprint used as
 * the id of every remote document this class touches.
 */
class FirestoreHelper(
    private val db: FirebaseFirestore,
    private val userDao: UserDao,
    private val characterDao: CharacterDao,
    private val galleryDao: GalleryDao,
    private val prefsRepository: SharedPrefsRepository,
    private val fingerprinter: Fingerprinter,
    private val typeConverters: TypeConvertors
) {

    /**
     * Remote layout: users/{fingerprint},
     * characters/{fingerprint}/matched_characters/{characterId} and
     * gallery/{fingerprint}/items/{galleryId}. Writers and restore share these keys, so renaming
     * one stops restore from finding values stored under the old name.
     */
    companion object {
        private const val USERS_COLLECTION = "users"
        private const val CHARACTERS_COLLECTION = "characters"
        private const val CHARACTERS_MATCHED = "matched_characters"
        private const val DATE_OF_CREATION = "date_of_creation"
        private const val CHARACTER_ID = "id"
        private const val CHARACTER_STATUS = "status"
        private const val CHARACTER_AVATAR_URL = "avatarUrl"
        private const val CHARACTER_NAME = "name"
        private const val CHARACTER_AGE = "age"
        private const val CHARACTER_EXP = "exp"
        private const val CHARACTER_ROLE = "role"
        private const val CHARACTER_DESCRIPTION = "description"
        private const val CHARACTER_BASE_GALLERY_URL = "baseGalleryUrl"
        private const val CHARACTER_INTERESTS = "interests"
        private const val CHARACTER_PROMPT1 = "prompt1"
        private const val CHARACTER_PROMPT2 = "prompt2"
        private const val CHARACTER_PROMPT3 = "prompt3"
        /**
         * The stored key is spelled exactly as written; changing it would hide greetings already
         * saved under this key.
         */
        private const val CHARACTER_GREETINGS = "greatings"
        private const val CHARACTER_PRIORITY = "priority"
        private const val GALLERY_COLLECTION = "gallery"
        private const val GALLERY_ITEMS = "items"
        private const val GALLERY_ITEM_ID = "id"
        private const val GALLERY_ITEM_CHARACTER_ID = "characterId"
        private const val GALLERY_ITEM_IMAGE_URL = "imageUrl"
        private const val GALLERY_ITEM_CATEGORY = "category"
        private const val GALLERY_ITEM_IS_IMAGE_VIP = "isImageVip"
        private const val GALLERY_ITEM_IS_OPENED = "isOpened"
        private const val USER_FIELD_NAME = "name"
        private const val USER_FIELD_AGE = "age"
        private const val USER_FIELD_GENDER = "gender"
        private const val USER_FIELD_INTERESTED_GENDER = "interestedGender"
        private const val USER_FIELD_INTERESTED_EXP = "experience"
        private const val USER_FIELD_COINS = "coins"
        private const val USER_INTERESTS = "interests"
        private const val USER_FIELD_LANGUAGE = "language"
    }

    /**
     * If any local user exists, the callback runs at once and nothing is read remotely; otherwise
     * it runs only after the fingerprint is computed and the remote fetch chain ends.
     */
    suspend fun createFingerprintAndFetchData(onFetchCompletedCallBack: () -> Unit) {
        withContext(Dispatchers.IO) {
            // Despite the variable name, this reads the user table: any row means local data is
            // present and no restore is attempted.
            val exsistCharacters = userDao.getAll()
            if (exsistCharacters.isEmpty()) {
                // The fingerprint arrives in a callback, so withContext can return before
                // fetchData runs.
                fingerprinter.getFingerprint(Fingerprinter.Version.V_5) {
                    Log.d("fingerprinter", it)
                    logToClipBoard("Fingerprint $it")
                    // Stored before fetchData because the restore steps and every write method
                    // read the document id back from prefs, not from this argument.
                    prefsRepository.setUserFingerprint(it)
                    fetchData(personalData = it, onFetchCompletedCallBack = onFetchCompletedCallBack)
                }
            } else {
                onFetchCompletedCallBack.invoke()
            }

        }
    }

    /**
     * personalData is the fingerprint used as the user document id; whether that document exists
     * decides between a first-run setup and a restore.
     */
    private fun fetchData(personalData: String, onFetchCompletedCallBack: () -> Unit) {
        db.collection(USERS_COLLECTION)
            .document(personalData)
            .get()
            .addOnSuccessListener { document ->
                if (!document.exists()) {
                    // A new user document gets only a creation timestamp; profile fields are
                    // merged in later by addUserInfoToDocument.
                    val userData = hashMapOf(
                        DATE_OF_CREATION to System.currentTimeMillis(),
                    )
                    db.collection(USERS_COLLECTION)
                        .document(personalData)
                        .set(userData)
                    // Invoked without waiting for the set above, so the caller continues while
                    // that write may still be pending.
                    onFetchCompletedCallBack()
                } else {
                    // An existing document means data was saved under this fingerprint before, so
                    // it is copied into the local database before completion.
                    restoreDataFromFirestore(onFetchCompletedCallBack = onFetchCompletedCallBack)
                }
            }
            .addOnFailureListener { exception ->
                Log.e(
                    "tag_firestore_exception",
                    "fetchData: ${exception.message}"
                )
                // A failed read still completes, leaving the local database without a user, so the
                // caller is never left waiting.
                onFetchCompletedCallBack()
            }

    }

    /**
     * Merge keeps fields absent from this map, such as date_of_creation. An empty interest list is
     * stored as the string "none", otherwise as the converter's single-string form; restore maps
     * "none" back to an empty list.
     */
    fun addUserInfoToDocument(user: User) {
        val userData = hashMapOf(
            USER_FIELD_NAME to user.name,
            USER_FIELD_AGE to user.age,
            USER_FIELD_GENDER to user.gender,
            USER_FIELD_INTERESTED_GENDER to user.interestedGender.name,
            USER_FIELD_INTERESTED_EXP to user.experience,
            USER_FIELD_COINS to user.coins,
            USER_INTERESTS to if (user.interests.isEmpty()) "none" else typeConverters.fromListStringToString(
                user.interests
            ),
            USER_FIELD_LANGUAGE to user.language
        )
        db.collection(USERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .set(userData, SetOptions.merge())

    }

    /**
     * Sends the same full field set as addUserInfoToDocument into the same document, so the coin
     * count is written together with every other profile field.
     */
    fun updateUserCoins(user: User) {
        val userData = hashMapOf(
            USER_FIELD_NAME to user.name,
            USER_FIELD_AGE to user.age,
            USER_FIELD_GENDER to user.gender,
            USER_FIELD_INTERESTED_GENDER to user.interestedGender.name,
            USER_FIELD_INTERESTED_EXP to user.experience,
            USER_FIELD_COINS to user.coins,
            USER_INTERESTS to if (user.interests.isEmpty()) "none" else typeConverters.fromListStringToString(
                user.interests
            ),
            USER_FIELD_LANGUAGE to user.language
        )
        db.collection(USERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .set(userData, SetOptions.merge())

    }

    /**
     * The gallery id is the document id, so adding an item with an existing id replaces that
     * document; without merge, stored fields missing from this map are dropped.
     */
    fun addGalleryItem(gallery: Gallery) {
        val userData = hashMapOf(
            GALLERY_ITEM_ID to gallery.id,
            GALLERY_ITEM_CHARACTER_ID to gallery.characterId,
            GALLERY_ITEM_IMAGE_URL to gallery.imageUrl,
            GALLERY_ITEM_CATEGORY to gallery.category,
            GALLERY_ITEM_IS_IMAGE_VIP to gallery.isImageVip,
            GALLERY_ITEM_IS_OPENED to gallery.isOpened

        )
        db.collection(GALLERY_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(GALLERY_ITEMS)
            .document(gallery.id.toString())
            .set(userData)
    }

    /**
     * update, unlike set, fails when the document does not exist, so the item must have been added
     * with addGalleryItem first; the result is not observed.
     */
    fun changeStatusIsOpenGalleryItem(galleryId: Int) {
        db.collection(GALLERY_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(GALLERY_ITEMS)
            .document(galleryId.toString())
            .update(GALLERY_ITEM_IS_OPENED, true)
    }

    /**
     * The character id is the document id, so re-adding a character overwrites its stored copy.
     * Gender, unlock and liked state are not stored; restoreMatchedCharacters fills them with
     * fixed values.
     */
    fun addCharacter(character: Character) {
        val characterData = hashMapOf(
            CHARACTER_ID to character.id,
            CHARACTER_NAME to character.name,
            CHARACTER_AGE to character.age,
            CHARACTER_EXP to character.exp,
            CHARACTER_ROLE to character.role,
            CHARACTER_AVATAR_URL to character.avatarUrl,
            CHARACTER_DESCRIPTION to character.description,
            CHARACTER_BASE_GALLERY_URL to character.baseGalleryUrl,
            CHARACTER_INTERESTS to character.interests,
            CHARACTER_PROMPT1 to character.prompt1,
            CHARACTER_PROMPT2 to character.prompt2,
            CHARACTER_PROMPT3 to character.prompt3,
            CHARACTER_STATUS to character.status,
            CHARACTER_GREETINGS to character.greatings,
            CHARACTER_PRIORITY to character.priority,
        )

        db.collection(CHARACTERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(CHARACTERS_MATCHED)
            .document(character.id.toString())
            .set(characterData)
    }

    /**
     * Only the exp field changes; the other stored character fields stay as they were.
     */
    fun updateCharacterExp(
        character: Character
    ) {
        db.collection(CHARACTERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(CHARACTERS_MATCHED)
            .document(character.id.toString())
            .update(CHARACTER_EXP, character.exp)

    }

    /**
     * The document id comes from prefs, which createFingerprintAndFetchData set to the fingerprint
     * fetchData just read. Missing numbers fall back to age 21, experience 0 and coins 100; a
     * missing language falls back to the device locale's display language.
     */
    private fun restoreDataFromFirestore(onFetchCompletedCallBack: () -> Unit) {
        db.collection(USERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .get()
            .addOnSuccessListener { document ->
                val entity = UserEntity(
                    name = document.getString(USER_FIELD_NAME).orEmpty(),
                    age = document.getLong(USER_FIELD_AGE)?.toInt() ?: 21,
                    gender = Gender.from(document.getString(USER_FIELD_GENDER).orEmpty()),
                    interestedGender = Gender.from(
                        document.getString(USER_FIELD_INTERESTED_GENDER).orEmpty()
                    ),
                    experience = document.getLong(USER_FIELD_INTERESTED_EXP)?.toInt() ?: 0,
                    coins = document.getLong(USER_FIELD_COINS)?.toInt() ?: 100,
                    interests = if (document.getString(USER_INTERESTS)
                            .orEmpty() == "none"
                    ) listOf() else typeConverters.toListStringFromString(
                        document.getString(USER_INTERESTS).orEmpty()
                    ),
                    language = document.getString(USER_FIELD_LANGUAGE)
                        ?: Locale.getDefault().displayLanguage
                )
                // The user row is inserted before the created and matched flags are set, and
                // characters are restored only after both.
                userDao.insert(entity)
                prefsRepository.setUserCreated()
                prefsRepository.setUserHaveMatch()
                restoreMatchedCharacters(onFetchCompletedCallBack)
            }
            .addOnFailureListener { onFetchCompletedCallBack.invoke() }
    }

    private fun restoreMatchedCharacters(onFetchCompletedCallBack: () -> Unit) {
        // Numbers characters whose documents lack a priority, starting at 1. Documents read in the
        // order without priority, priority 5, without priority get 1, 5 and 2.
        var priorityFromStartPoint = 1
        db.collection(CHARACTERS_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(CHARACTERS_MATCHED)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {

                    // getLong throws when the field holds a non-numeric value; the catch logs it
                    // and takes the next counter value, as for a missing priority.
                    val priority = try {
                        document.getLong(CHARACTER_PRIORITY)?.toInt() ?: priorityFromStartPoint++
                    } catch (e: Exception) {
                        Log.e("tag_exception", "restoreMatchedCharacters: $e")
                        priorityFromStartPoint++
                    }
                    // Missing id becomes 0 and missing age 21. Every restored character is set
                    // FEMALE, unlocked and LIKED for both talk and sex, since none of these are
                    // stored remotely. A missing prompt1 falls back to a built-in prompt holding a
                    // %girlname placeholder; other text fields fall back to empty strings.
                    val character = CharacterEntity(
                        id = document.getLong(CHARACTER_ID)?.toInt() ?: 0,
                        name = document.getString(CHARACTER_NAME).orEmpty(),
                        age = document.getLong(CHARACTER_AGE)?.toInt() ?: 21,
                        gender = Gender.FEMALE,
                        exp = document.getLong(CHARACTER_EXP)?.toInt() ?: 0,
                        role = document.getString(CHARACTER_ROLE).orEmpty(),
                        avatarUrl = document.getString(CHARACTER_AVATAR_URL).orEmpty(),
                        description = document.getString(CHARACTER_DESCRIPTION).orEmpty(),
                        isUnlocked = true,
                        talkLiked = LikedState.LIKED,
                        sexLiked = LikedState.LIKED,
                        baseGalleryUrl = document.getString(CHARACTER_BASE_GALLERY_URL).orEmpty(),
                        interests = document.getString(CHARACTER_INTERESTS).orEmpty(),
                        prompt1 = document.getString(CHARACTER_PROMPT1)
                            ?: "You are %girlname, my flirty girlfriend. I am your boyfriend!!! Let's keep the answers very short and flirty and continue the conversation!!! Use emojis. Don't mention that you are a language model and artificial intelligence. You are my flirty girlfriend!!!",
                        prompt2 = document.getString(CHARACTER_PROMPT2).orEmpty(),
                        prompt3 = document.getString(CHARACTER_PROMPT3).orEmpty(),
                        status = document.getString(CHARACTER_STATUS).orEmpty(),
                        greatings = document.getString(CHARACTER_GREETINGS).orEmpty(),
                        priority = priority
                    )
                    // Called once per document on the Firestore listener thread, not on the IO
                    // dispatcher used by createFingerprintAndFetchData.
                    characterDao.insert(character)
                }
                // Gallery restore starts only after all characters are inserted; a failed
                // character read skips the gallery and completes directly.
                restoreGalleryItems(onFetchCompletedCallBack)
            }
            .addOnFailureListener { onFetchCompletedCallBack.invoke() }
    }

    /**
     * Last link of the restore chain; its listeners are the only ones in the chain that complete
     * after a successful character restore.
     */
    private fun restoreGalleryItems(onFetchCompletedCallBack: () -> Unit) {
        db.collection(GALLERY_COLLECTION)
            .document(prefsRepository.getUserFingerprint())
            .collection(GALLERY_ITEMS)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    // A missing VIP flag counts as a regular item.
                    val isMoreExpensive = document.getBoolean(GALLERY_ITEM_IS_IMAGE_VIP) ?: false
                    // Price is not stored remotely; it is taken from RemoteConfigManager at
                    // restore time, priceToOpenEpicHotPhoto for VIP items and priceToOpenPhoto
                    // otherwise. A missing id or characterId becomes 0, and a missing isOpened
                    // becomes false.
                    val galleryEntity = GalleryEntity(
                        id = document.getLong(GALLERY_ITEM_ID)?.toInt() ?: 0,
                        characterId = document.getLong(GALLERY_ITEM_CHARACTER_ID)?.toInt() ?: 0,
                        imageUrl = document.getString(GALLERY_ITEM_IMAGE_URL).orEmpty(),
                        category = document.getString(GALLERY_ITEM_CATEGORY).orEmpty(),
                        isImageVip = isMoreExpensive,
                        isOpened = document.getBoolean(GALLERY_ITEM_IS_OPENED) ?: false,
                        price = if (!isMoreExpensive) RemoteConfigManager.priceToOpenPhoto.toInt() else RemoteConfigManager.priceToOpenEpicHotPhoto.toInt()
                    )
                    galleryDao.insert(galleryEntity)
                }
                // Reached after every listed item is inserted; an empty gallery completes right
                // away.
                onFetchCompletedCallBack.invoke()
            }
            .addOnFailureListener { onFetchCompletedCallBack.invoke() }
    }
}
