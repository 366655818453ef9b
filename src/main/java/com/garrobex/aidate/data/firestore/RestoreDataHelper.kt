/*
 * Copies the app's local user, matched characters and gallery items to Firestore and restores them
 * from it into the local DAOs, keyed by a device fingerprint kept in the shared preferences. That
 * fingerprint is the document id in each of the three top-level collections: users/{fp},
 * characters/{fp}/matched_characters/{characterId} and gallery/{fp}/items/{galleryId}. Restoring
 * runs as a chain of Task listeners (user document, then matched characters, then gallery items),
 * and a failure or cancel at any step ends the chain by calling the completion callback. While the
 * stored fingerprint still equals USER_INITIAL_FINGERPRINT, the upload and update methods return
 * without writing, so a fingerprint must be stored before they do anything.
 */
package com.garrobex.aidate.data.firestore

import android.util.Log
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.GalleryDao
import com.garrobex.aidate.data.db.dao.UserDao
import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.data.db.entities.GalleryEntity
import com.garrobex.aidate.data.db.entities.UserEntity
import com.garrobex.aidate.data.logToClipBoard
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gallery
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.LikedState
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Holds no state of its own; each call reads the current fingerprint from prefsRepository, and
 * typeConverters turns the user's interest list to and from the single string stored remotely.
 */
class RestoreDataHelper(
    private val db: FirebaseFirestore, private val userDao: UserDao,
    private val characterDao: CharacterDao, private val galleryDao: GalleryDao,
    private val prefsRepository: SharedPrefsRepository,
    private val fingerprinter: Fingerprinter,
    private val typeConverters : TypeConvertors,
) {


    /**
     * Used when a local user already exists. With no fingerprint yet it makes one and uploads the
     * local user. Otherwise it checks whether users/{fp} exists: if it does, nothing is downloaded
     * and only the restored flag is set; if it does not, the local user is uploaded. Failure and
     * cancel just finish.
     */
    private fun checkUserInFireStore(onFetchCompletedCallBack: () -> Unit) {
        if (prefsRepository.getUserFingerprint() == USER_INITIAL_FINGERPRINT) {
            // The fingerprint arrives in a later callback, and it is stored before
            // initUserInFirebase because addUserInfoToDocument reads it from prefs and would
            // return early on the initial value.
            fingerprinter.getFingerprint(
                Fingerprinter.Version.V_5
            ) {
                prefsRepository.setUserFingerprint(it)
                initUserInFirebase(onFetchCompletedCallBack)
            }
        } else {
            db.collection(USERS_COLLECTION).document(prefsRepository.getUserFingerprint()).get()
                .addOnSuccessListener {
                    if (it.exists()) {
                        onFetchCompletedCallBack()
                        prefsRepository.setIsUserRestoredData()
                    } else {
                        initUserInFirebase(onFetchCompletedCallBack)
                    }

                }.addOnFailureListener {
                    onFetchCompletedCallBack()
                }
                .addOnCanceledListener {
                    onFetchCompletedCallBack()
                }
        }
    }

    /**
     * Fetches every document in the matched subcollection and deletes them one at a time, waiting
     * for each. An empty subcollection does nothing, and an exception from await reaches the
     * caller with earlier deletions already done. The parent characters/{fp} document is not
     * deleted here.
     */
    suspend fun removeAllMatchedCharacters() {
        val charactersQ: QuerySnapshot =
            db.collection(CHARACTERS_COLLECTION)
                .document(prefsRepository.getUserFingerprint())
                .collection(CHARACTERS_MATCHED).get().await()

        val charactersQS = charactersQ.documents
        for (document in charactersQS) {
            document.reference.delete().await()
        }
    }

    /**
     * Same sequential fetch-then-delete as removeAllMatchedCharacters, applied to
     * gallery/{fp}/items.
     */
    suspend fun removeAllGallery() {
        val galleryQuery: QuerySnapshot =
            db.collection(GALLERY_COLLECTION)
                .document(prefsRepository.getUserFingerprint()).collection(
                    GALLERY_ITEMS
                ).get().await()

        val galleryQS = galleryQuery.documents
        for (document in galleryQS) {
            Log.d("test_tag", "id = " + document.reference)
            document.reference.delete().await()
        }
    }

    /**
     * Deletes only users/{fp}; the characters and gallery trees are separate paths and need their
     * own remove calls.
     */
    suspend fun removeUser() {
        db.collection(USERS_COLLECTION).document(prefsRepository.getUserFingerprint()).delete()
            .await()
    }

    /**
     * The document id is the character id as text, the same id addCharacter writes under; the call
     * suspends until the delete task ends.
     */
    suspend fun removeMatchedCharacter(characterId: Int) {
        db.collection(CHARACTERS_COLLECTION).document(prefsRepository.getUserFingerprint()).collection(CHARACTERS_MATCHED).document(characterId.toString()).delete().addOnSuccessListener {
            Log.d("test_tag", "success removeMatchedCharacter")
        }.await()
    }

    /**
     * Does not suspend or wait: it queries items by the characterId field, not by document id, and
     * starts a delete for each match without awaiting it. There is no failure listener, so a
     * failed query deletes nothing and reports nothing.
     */
    fun removeGalleryItems(characterId: Int) {
        db.collection(GALLERY_COLLECTION).document(prefsRepository.getUserFingerprint()).collection(GALLERY_ITEMS)
            .whereEqualTo(GALLERY_ITEM_CHARACTER_ID, characterId).get()
            .addOnSuccessListener { query -> query.documents.forEach { it.reference.delete() } }
    }

    /**
     * Used right after a new fingerprint is made for an empty local database. A missing users
     * document means there is nothing to restore, so it just finishes; an existing one starts the
     * full restore chain.
     */
    private fun fetchData(fingerprint: String, onFetchCompletedCallBack: () -> Unit) {

        Log.d("tag_firestore_exception", "fetchData")

        val docRef = db.collection(USERS_COLLECTION).document(fingerprint)

        val fetchTask = docRef.get()

        fetchTask.addOnSuccessListener {
            if (!it.exists()) {
                onFetchCompletedCallBack()
            } else {
                // restoreDataFromFirestore reads the fingerprint from prefs rather than this
                // parameter, which works because the caller stored it there first.
                restoreDataFromFirestore(onFetchCompletedCallBack)
            }
        }
        fetchTask.addOnFailureListener {
            onFetchCompletedCallBack()
            Log.d("tag_firestore_exception", "fetchData: ${it.message}")
        }
        fetchTask.addOnCanceledListener {
            onFetchCompletedCallBack()
        }

    }

    /**
     * Uploads the first local user row, if any, and calls the callback at once without waiting for
     * the write; with an empty table only the callback runs.
     */
    private fun initUserInFirebase(onFetchCompletedCallBack: () -> Unit) {
        userDao.getAll().firstOrNull()
            ?.let { user -> addUserInfoToDocument(user.toUser()) }

        onFetchCompletedCallBack()
    }

    /**
     * Rebuilds the local user row from users/{fp}, giving each missing field a default, then moves
     * on to matched characters.
     */
    private fun restoreDataFromFirestore(onFetchCompletedCallBack: () -> Unit) {
        db.collection(USERS_COLLECTION).document(prefsRepository.getUserFingerprint()).get()
            .addOnSuccessListener { document ->
                val name = document.getString(USER_FIELD_NAME) ?: "Lover"
                // getLong then toInt keeps only the low 32 bits, so stored numbers outside the Int
                // range come back changed.
                val age = document.getLong(USER_FIELD_AGE)?.toInt() ?: 21
                // A missing gender field reaches Gender.fromState as an empty string.
                val gender = Gender.fromState(document.getString(USER_FIELD_GENDER) ?: "")
                val interestedGender =
                    Gender.fromState(document.getString(USER_FIELD_INTERESTED_GENDER) ?: "")
                val interestedExperience =
                    document.getLong(USER_FIELD_INTERESTED_EXP)?.toInt() ?: 0

                // A missing coins field restores as 100 coins.
                val coins = document.getLong(USER_FIELD_COINS)?.toInt() ?: 100

                // The literal "none" is what addUserInfoToDocument and updateUserCoins write for
                // an empty list, so it is mapped back to an empty list instead of being parsed.
                val interests = document.getString(USER_INTERESTS) ?: ""

                // The fallback is the first word of the device locale's English display name; for
                // example "English (United States)" gives "English".
                val lang = document.getString(USER_FIELD_LANGUAGE) ?: Locale.getDefault()
                    .getDisplayName(Locale.ENGLISH).substringBefore(" ")
                // The write methods in this class do not set this field, so when it is absent
                // Prompt.from receives an empty string. The value is later mapped by constant name
                // to app.chat.model.Prompt, so both enums must share constant names or valueOf
                // throws inside this listener.
                val prompt = Prompt.from(document.getString(USER_PROMPT) ?: "")


                // The app's one user row (onboarding writes id 1), so later saves replace it.
                val user = UserEntity(
                    id = 1,
                    name = name,
                    age = age,
                    gender = gender,
                    interestedGender = interestedGender,
                    experience = interestedExperience,
                    coins = coins,
                    interests = if (interests == "none") emptyList() else typeConverters.toListStringFromString(interests),
                    language = lang,
                    prompt = app.chat.model.Prompt.valueOf(prompt.name)

                )
                // Task success listeners without an executor run on the main thread, so this
                // insert and the ones that follow run there.
                userDao.insert(user)
                // Both flags are set before characters are read, so they stay set even if the
                // matched subcollection turns out empty or its read fails.
                prefsRepository.setUserCreated()
                prefsRepository.setUserHaveMatch()
                restoreMatchedCharacters(onFetchCompletedCallBack)
            }
            .addOnFailureListener { onFetchCompletedCallBack() }
            .addOnCanceledListener { onFetchCompletedCallBack() }
    }

    /**
     * Inserts one local character per remote document, then moves on to gallery items; fields that
     * are not stored remotely get fixed values.
     */
    private fun restoreMatchedCharacters(onFetchCompletedCallBack: () -> Unit) {

        // Documents without a usable priority are numbered in query order. For example, with three
        // documents where only the second stores 7, the priorities are 1, 7 and 2.
        var priorityDefault = 1

        db.collection(CHARACTERS_COLLECTION).document(prefsRepository.getUserFingerprint())
            .collection(CHARACTERS_MATCHED).get()
            .addOnSuccessListener { query ->
                val listOfDocuments = query.documents
                listOfDocuments.forEach { doc ->
                    val id = doc.getLong(CHARACTER_ID)?.toInt() ?: 0
                    val name = doc.getString(CHARACTER_NAME) ?: ""
                    val age = doc.getLong(CHARACTER_AGE)?.toInt() ?: 21
                    val avatarUrl = doc.getString(CHARACTER_AVATAR_URL) ?: ""
                    val baseGallery = doc.getString(CHARACTER_BASE_GALLERY_URL) ?: ""
                    val description = doc.getString(CHARACTER_DESCRIPTION) ?: ""
                    val experience = doc.getLong(CHARACTER_EXP)?.toInt() ?: 0
                    val role = doc.getString(CHARACTER_ROLE) ?: ""
                    val interests = doc.getString(CHARACTER_INTERESTS) ?: ""
                    // A fixed default text is used when prompt1 is missing.
                    val prompt1 = doc.getString(CHARACTER_PROMPT1)
                        ?: "You are %girlname, my flirty girlfriend. I am your boyfriend!!! Let's keep the answers very short and flirty and continue the conversation!!! Use emojis. Don't mention that you are a language model and artificial intelligence. You are my flirty girlfriend!!!"
                    val prompt2 = doc.getString(CHARACTER_PROMPT2) ?: ""
                    val prompt3 = doc.getString(CHARACTER_PROMPT3) ?: ""
                    val status = doc.getString(CHARACTER_STATUS) ?: ""

                    val greatings = doc.getString(CHARACTER_GREETINGS) ?: ""
                    // getLong throws when the stored value is not a number; that case also takes
                    // the next default priority instead of ending the loop.
                    val priority = try {
                        doc.getLong(CHARACTER_PRIORITY)?.toInt() ?: priorityDefault++
                    } catch (e: Exception) {
                        Log.e("tag_exception", "restoreMatchedCharacters: $e")
                        priorityDefault++
                    }


                    // Gender, both liked states, the two timestamps, notification status,
                    // occupation and personality are not stored remotely, so each restored
                    // character gets these fixed values.
                    val character = CharacterEntity(
                        id = id,
                        name = name,
                        age = age,
                        gender = Gender.FEMALE,
                        exp = experience,
                        role = role,
                        avatarUrl = avatarUrl,
                        description = description,
                        lastSeenOnline = System.currentTimeMillis(),
                        likedStateFromUser = LikedState.LIKED,
                        likedStateFromCharacter = LikedState.LIKED,
                        baseGalleryUrl = baseGallery,
                        interests = interests,
                        status = status,
                        prompt1 = prompt1,
                        prompt2 = prompt2,
                        prompt3 = prompt3,
                        greatings = greatings,
                        priority = priority as Int,
                        timeWhenLiked = System.currentTimeMillis(),
                        notificationStatus = Character.NotificationStatus.DEFAULT,
                        numberOfMakeOnlineTimes = 0,
                        occupation = "",
                        personality = ""
                    )
                    characterDao.insert(character)
                }
                // Gallery items are restored only after all characters are inserted.
                restoreGalleryItems(onFetchCompletedCallBack)
            }
            .addOnFailureListener { onFetchCompletedCallBack() }
            .addOnCanceledListener { onFetchCompletedCallBack() }
    }

    /**
     * Rebuilds gallery rows from gallery/{fp}/items; the restored flag is set only when this last
     * step of the chain succeeds.
     */
    private fun restoreGalleryItems(onFetchCompletedCallBack: () -> Unit) {
        db.collection(GALLERY_COLLECTION).document(prefsRepository.getUserFingerprint())
            .collection(
                GALLERY_ITEMS
            ).get()
            .addOnSuccessListener { query ->
                val listOfDocuments = query.documents
                listOfDocuments.forEach { doc ->

                    val id = doc.getLong(GALLERY_ITEM_ID)?.toInt() ?: 0
                    val characterId = doc.getLong(GALLERY_ITEM_CHARACTER_ID)?.toInt() ?: 0
                    val category = doc.getString(GALLERY_ITEM_CATEGORY) ?: ""
                    val imageUrl = doc.getString(GALLERY_ITEM_IMAGE_URL) ?: ""
                    val isImageVip = doc.getBoolean(GALLERY_ITEM_IS_IMAGE_VIP) ?: false
                    val isOpened = doc.getBoolean(GALLERY_ITEM_IS_OPENED) ?: false
                    // The price is not stored remotely; it comes from RemoteConfigManager at
                    // restore time, with the VIP price used for VIP images.
                    val priceToOpen =
                        if (!isImageVip) RemoteConfigManager.priceToOpenPhoto else RemoteConfigManager.priceToOpenEpicHotPhoto

                    // A VIP image that is still closed is forced to unsent. For example,
                    // isImageVip true, isOpened false and a stored wasSent of true restore as
                    // false; other items use the stored value, or true if it is missing.
                    val wasSent = if (isImageVip && !isOpened) {
                        false
                    } else {
                        doc.getBoolean(GALLERY_ITEM_WAS_SENT) ?: true
                    }
                    val galleryItemEntity = GalleryEntity(
                        id = id,
                        characterId = characterId,
                        imageUrl = imageUrl,
                        category = category,
                        isImageVip = isImageVip,
                        isOpened = isOpened,
                        wasSent = wasSent,
                        priceToOpen = priceToOpen.toInt()
                    )
                    galleryDao.insertCharacter(galleryItemEntity)
                }
                // Reached only when all three reads succeed, so a chain that stops early still
                // calls the callback but leaves this flag unset.
                prefsRepository.setIsUserRestoredData()
                onFetchCompletedCallBack()
            }
            .addOnFailureListener { onFetchCompletedCallBack() }
            .addOnCanceledListener { onFetchCompletedCallBack() }
    }

    /**
     * Generated characters are never uploaded. The write replaces the whole document at the
     * character's id and is not awaited.
     */
    fun addCharacter(character: Character) {
        if (character.isGenerated) return

        val userFingerprint = prefsRepository.getUserFingerprint()

        if (userFingerprint == USER_INITIAL_FINGERPRINT) return

        // These keys are the ones restoreMatchedCharacters reads back; any character field left
        // out here restores with a default value.
        val entity = hashMapOf(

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
            CHARACTER_PRIORITY to character.priority
        )


        db.collection(CHARACTERS_COLLECTION).document(userFingerprint)
            .collection(CHARACTERS_MATCHED).document(character.id.toString()).set(entity)
    }

    /**
     * priceToOpen is not uploaded, because restore takes it from remote config.
     */
    fun addGalleryItem(gallery: Gallery) {
        val userFingerprint = prefsRepository.getUserFingerprint()

        if (userFingerprint == USER_INITIAL_FINGERPRINT) return

        val entity = hashMapOf(
            GALLERY_ITEM_ID to gallery.galleryId,
            GALLERY_ITEM_CHARACTER_ID to gallery.characterId,
            GALLERY_ITEM_IMAGE_URL to gallery.imageUrl,
            GALLERY_ITEM_CATEGORY to gallery.category,
            GALLERY_ITEM_IS_IMAGE_VIP to gallery.isImageVip,
            GALLERY_ITEM_IS_OPENED to gallery.isOpened,
            GALLERY_ITEM_WAS_SENT to gallery.wasSent

        )
        db.collection(GALLERY_COLLECTION).document(userFingerprint)
            .collection(
                GALLERY_ITEMS
            ).document(gallery.galleryId.toString()).set(entity)
    }

    /**
     * update, unlike set, fails on a missing document, so only characters that were already
     * uploaded get new exp; no listener reports the failure.
     */
    fun updateCharacterExp(character: Character) {
        if (character.isGenerated) return
        val userFingerprint = prefsRepository.getUserFingerprint()
        if (userFingerprint == USER_INITIAL_FINGERPRINT) return

        db.collection(CHARACTERS_COLLECTION).document(userFingerprint)
            .collection(CHARACTERS_MATCHED).document(character.id.toString())
            .update(CHARACTER_EXP, character.exp)
    }

    /**
     * Marks a remote item as opened. On restore this also stops an unsent VIP item from being
     * forced to unsent.
     */
    fun changeStatusIsOpenGalleryItem(galleryId: Int) {
        val userFingerprint = prefsRepository.getUserFingerprint()
        if (userFingerprint == USER_INITIAL_FINGERPRINT) return
        db.collection(GALLERY_COLLECTION).document(userFingerprint)
            .collection(GALLERY_ITEMS).document(galleryId.toString())
            .update(GALLERY_ITEM_IS_OPENED, true)
    }

    /**
     * Uses set without merge, so the whole users document is replaced with these fields and any
     * other field on it, such as prompt, is dropped.
     */
    fun addUserInfoToDocument(user: User) {

        val userIdentifier = prefsRepository.getUserFingerprint()
        if (userIdentifier == USER_INITIAL_FINGERPRINT) return


        // An empty list is written as "none", which restoreDataFromFirestore maps back to an empty
        // list.
        val interests =
            if (user.interests.isEmpty()) "none" else typeConverters.fromListStringToString(user.interests)
        val entity = hashMapOf(
            USER_FIELD_NAME to user.name,
            USER_FIELD_AGE to user.age,
            USER_FIELD_GENDER to user.gender,
            USER_FIELD_INTERESTED_GENDER to user.interestedGender.name,
            USER_FIELD_INTERESTED_EXP to user.experience,
            USER_FIELD_COINS to user.coins,
            USER_INTERESTS to interests,
            USER_FIELD_LANGUAGE to user.language
        )
        db.collection(USERS_COLLECTION).document(userIdentifier).set(entity)
    }

    /**
     * Writes the same full field map as addUserInfoToDocument, not coins alone, but merges it, so
     * fields outside this map stay on the document.
     */
    fun updateUserCoins(user: User) {
        val userIdentifier = prefsRepository.getUserFingerprint()
        if (userIdentifier == USER_INITIAL_FINGERPRINT) return


        val interests =
            if (user.interests.isEmpty()) "none" else typeConverters.fromListStringToString(user.interests)
        val entity = hashMapOf(
            USER_FIELD_NAME to user.name,
            USER_FIELD_AGE to user.age,
            USER_FIELD_GENDER to user.gender,
            USER_FIELD_INTERESTED_GENDER to user.interestedGender.name,
            USER_FIELD_INTERESTED_EXP to user.experience,
            USER_FIELD_COINS to user.coins,
            USER_INTERESTS to interests,
            USER_FIELD_LANGUAGE to user.language,
        )
        db.collection(USERS_COLLECTION).document(userIdentifier)
            .set(entity, SetOptions.merge())
    }


    /**
     * Runs the branch choice on the IO dispatcher and returns once the first Task or fingerprint
     * request is started; the callback fires later from a listener. With no local user, a new
     * fingerprint is made and stored, replacing any earlier one, before fetchData looks it up
     * remotely; otherwise the existing-user check runs.
     */
    suspend fun createFingerprintAndFetchData(onFetchCompletedCallBack: () -> Unit) =
        withContext(Dispatchers.IO) {

            if (userDao.getAll().isEmpty()) {
                fingerprinter.getFingerprint(
                    Fingerprinter.Version.V_5
                ) {
                    Log.d("tag_firestore_exception", it)
                    logToClipBoard("Fingerprint $it")
                    prefsRepository.setUserFingerprint(it)

                    fetchData(it, onFetchCompletedCallBack)
                }
            } else {
                checkUserInFireStore(onFetchCompletedCallBack)
            }

        }


    companion object {
        private const val USERS_COLLECTION = "users"
        private const val USER_FIELD_NAME = "name"
        private const val USER_FIELD_AGE = "age"
        private const val USER_FIELD_GENDER = "gender"
        private const val USER_FIELD_INTERESTED_GENDER = "interestedGender"
        private const val USER_FIELD_INTERESTED_EXP = "experience"
        private const val USER_FIELD_COINS = "coins"
        /**
         * This value stands for "no fingerprint yet": each write method compares against it before
         * touching Firestore, and checkUserInFireStore uses it to decide whether to make a
         * fingerprint.
         */
        const val USER_INITIAL_FINGERPRINT = "initial_fingerprint"


        private const val CHARACTERS_COLLECTION = "characters"
        private const val CHARACTERS_MATCHED = "matched_characters"
        private const val CHARACTER_ID = "id"
        private const val CHARACTER_NAME = "name"
        private const val CHARACTER_AGE = "age"
        private const val CHARACTER_EXP = "exp"
        private const val CHARACTER_ROLE = "role"
        private const val CHARACTER_AVATAR_URL = "avatarUrl"
        private const val CHARACTER_DESCRIPTION = "description"
        private const val CHARACTER_BASE_GALLERY_URL = "baseGalleryUrl"
        private const val CHARACTER_INTERESTS = "interests"
        private const val CHARACTER_PROMPT1 = "prompt1"
        private const val CHARACTER_PROMPT2 = "prompt2"
        private const val CHARACTER_PROMPT3 = "prompt3"
        private const val CHARACTER_STATUS = "status"
        /**
         * Stored documents already use this exact key string, so changing it would stop existing
         * greetings from being restored.
         */
        private const val CHARACTER_GREETINGS = "greatings"
        private const val CHARACTER_PRIORITY = "priority"

        private const val GALLERY_COLLECTION = "gallery"
        private const val GALLERY_ITEMS = "items"
        private const val GALLERY_ITEM_ID = "id"
        private const val GALLERY_ITEM_CHARACTER_ID = "characterId"
        private const val GALLERY_ITEM_CATEGORY = "category"
        private const val GALLERY_ITEM_IMAGE_URL = "imageUrl"
        private const val GALLERY_ITEM_IS_IMAGE_VIP = "isImageVip"
        private const val GALLERY_ITEM_IS_OPENED = "isOpened"
        private const val GALLERY_ITEM_WAS_SENT = "wasSent"


        private const val DATE_OF_CREATION = "date_of_creation"
        private const val USER_INTERESTS = "interests"
        private const val USER_FIELD_LANGUAGE = "language"
        private const val USER_PROMPT = "prompt"

    }


}
