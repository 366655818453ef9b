/*
 * Keeps a character's gallery images as rows in galleryDao, taking image URLs from aiTextSource
 * and pricing them from remote-config values. Callers use it to preview, list, count, unlock and
 * delete images; some writes are also mirrored to Firestore under the user's fingerprint. New row
 * ids come from galleryDao.getImagesCount() plus one, so each insert changes the id the next one
 * gets. calculatePrice reads the stored rows, so a price depends on what was inserted before it.
 * getGalleryImages may insert rows before it loads them, so the list it returns already includes
 * those rows.
 */
package app.repository

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import app.auth.types.hasPremium
import app.character.db.CharacterDao
import app.character.db.GalleryDao
import app.character.sync.AiTextSource
import app.character.sync.RestoreDataHelper
import app.chat.model.GalleryItem
import app.data.mappers.toChatHistory
import app.data.mappers.toDataChatHistory
import app.entity.GalleryEntity
import app.generator.state.StoryDataSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * characterDao supplies the baseGalleryUrl and prompt1 checks that gate previews, and galleryDao
 * holds every gallery row written here.
 */
class GalleryRepositoryImpl(
    private val context: Context,
    val characterDao: CharacterDao,
    val galleryDao: GalleryDao,
    private val firebaseRefs: RestoreDataHelper,
    private val aiTextSource: AiTextSource
) : StoryDataSource {

    // Reads a remote-config long, falling back to the local default when it is 0 or unavailable.
    private fun configLong(key: String): Long =
        try {
            // A remote value of 0 counts as unset, so remote config cannot force a key to 0.
            // RemoteConfigManager.defaults must hold a Long for each key read here, or the cast
            // throws.
            FirebaseRemoteConfig.getInstance().getLong(key).let { if (it == 0L) RemoteConfigManager.defaults[key] as Long else it }
        } catch (e: IllegalStateException) {
            // FirebaseRemoteConfig.getInstance() throws IllegalStateException when Firebase is not
            // initialised, and the local default is used instead.
            RemoteConfigManager.defaults[key] as Long
        }

    /**
     * Warms the image cache for one image and, in preview modes 1 and 3, also stores that image as
     * a gallery row.
     */
    override suspend fun showGalleryPreview(characterId: Int) {
        val character = characterDao.findById(characterId) ?: return

        if (character.baseGalleryUrl.isBlank()) return

        val roleplayUrl = aiTextSource.getImageUrl(
            characterId, GalleryItem.GalleryCategory.ROLEPLAY
        )
        // A roleplay URL wins. The beach URL is asked for only when there is no roleplay URL, and
        // the method stops if both are null.
        val galleryUrl = roleplayUrl ?: aiTextSource.getImageUrl(
            characterId, GalleryItem.GalleryCategory.BEACH
        ) ?: return

        // submit() starts a download into Glide's caches with no target, and the call does not
        // wait for it to finish.
        Glide.with(context).load(galleryUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)).submit()

        // Other modes only warm the cache and store nothing.
        if (RemoteConfigManager.getGalleryPreviewMode() == 1L || RemoteConfigManager.getGalleryPreviewMode() == 3L) {
            // The category matches the lookup that produced the URL: BEACH only when the roleplay
            // lookup returned null.
            val galleryCategory = if (roleplayUrl == null)
                GalleryItem.GalleryCategory.BEACH else GalleryItem.GalleryCategory.ROLEPLAY

            // The new row's id is the highest stored id plus one. With ids up to 7, the id is 8.
            val currentCount = galleryDao.getImagesCount()
            // The first configured price is used, and an empty price list gives 0.
            val prices = RemoteConfigManager.getGalleryPrices().prices

            // The row is stored unsent and unopened, so countAvailableImages counts it only in
            // premium mode 2.
            galleryDao.insertCharacter(
                GalleryEntity(
                    wasSent = false,
                    isImageVip = false,
                    imageUrl = galleryUrl,
                    isOpened = false,
                    id = currentCount + 1,
                    characterId = characterId,
                    priceToOpen =  prices.firstOrNull() ?: 0,
                    category = galleryCategory.toString()
                )
            )
        }
    }

    /**
     * Only the HOT category is checked, and a null or empty URL list gives false.
     */
    override suspend fun hasGalleryImages(characterId: Int): Boolean =
        !aiTextSource.getImageUrls(characterId, GalleryItem.GalleryCategory.HOT).isNullOrEmpty()

    override suspend fun getGalleryImages(characterId: Int): List<GalleryItem> {
        // With value 2, all roleplay and beach URLs are stored before loading. insertImageUrls
        // skips URLs already present, so repeated calls add no duplicates. These inserts run on
        // the caller's dispatcher.
        if (configLong("INSERT_ALL_IMAGES_TO_GALLERY") == 2L) {
            insertImageUrls(aiTextSource.getImageUrls(characterId, GalleryItem.GalleryCategory.ROLEPLAY), characterId, GalleryItem.GalleryCategory.ROLEPLAY)
            insertImageUrls(aiTextSource.getImageUrls(characterId, GalleryItem.GalleryCategory.BEACH), characterId, GalleryItem.GalleryCategory.BEACH)
        }

        val result = withContext(Dispatchers.IO) { loadCharacterWithGallery(characterId) }

        return try {
            // A missing character, an empty gallery or any exception while mapping gives an empty
            // list.
            result?.galleryEntityList?.takeIf { it.isNotEmpty() }?.map { it.toChatHistory() } ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    override suspend fun getPreviewImage(characterId: Int): GalleryItem? {
        val sendLevelImage = try {
            // This inlines the same fallback as configLong. A value of 2 switches the preview off.
            FirebaseRemoteConfig.getInstance().getLong("SEND_LVL_IMAGE_137").let {
                if (it == 0L) RemoteConfigManager.defaults["SEND_LVL_IMAGE_137"] as Long else it
            }
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["SEND_LVL_IMAGE_137"] as Long
        }
        if (sendLevelImage == 2L) return null
        val character = characterDao.findById(characterId) ?: return null
        if (character.baseGalleryUrl.isBlank()) return null
        // Characters with a non-empty prompt1 get no preview.
        if (character.prompt1.isNotEmpty()) return null

        val category = GalleryItem.GalleryCategory.BEACH
        // A stored beach row is reused before any new URL is fetched. Its price is recomputed on
        // every call, not read from the row.
        val existing = galleryDao.findByCategory(characterId, category.toString())

        if (existing != null) {
            val price = calculatePrice(characterId, category, true, "")
            return existing.toChatHistory().copy(priceToOpen = price)
        }

        // A freshly fetched item is returned without being stored, and its id is the row count
        // plus one at that moment.
        val item = fetchGalleryImage(characterId, category) ?: return null
        val price = calculatePrice(characterId, category, true, item.imageUrl ?: "")
        return item.copy(priceToOpen = price)
    }

    override suspend fun insertGalleryImage(galleryImage: GalleryItem) {
        Log.d("tag_db", "insertGalleryImage id ${galleryImage.galleryId}")
        val userId = firebaseRefs.preferences.getUserFingerprint()
        // The fingerprint "initial_fingerprint" skips the remote write. The Firestore set is not
        // awaited, and its document has no priceToOpen field.
        if (userId != "initial_fingerprint") {
            firebaseRefs.firestore.collection("gallery").document(userId)
                .collection("items").document(galleryImage.galleryId.toString())
                .set(hashMapOf(
                        "id" to galleryImage.galleryId,
                        "characterId" to galleryImage.characterId,
                        "imageUrl" to galleryImage.imageUrl,
                        "category" to galleryImage.category,
                        "isImageVip" to galleryImage.isImageVip,
                        "isOpened" to galleryImage.isOpened,
                        "wasSent" to galleryImage.wasSent
                    ))
        }
        // The local insert happens whatever the Firestore outcome, and it runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            galleryDao.insertCharacter(
                GalleryEntity(
                    wasSent = galleryImage.wasSent,
                    isImageVip = galleryImage.isImageVip,
                    imageUrl =  galleryImage.imageUrl,
                    isOpened = galleryImage.isOpened,
                    id = galleryImage.galleryId,
                    characterId = galleryImage.characterId,
                    priceToOpen = galleryImage.priceToOpen,
                    category = galleryImage.category.toString()
                )
            )
        }
    }

    override suspend fun markImageOpened(image: GalleryItem) {
        val userId = firebaseRefs.preferences.getUserFingerprint()
        if (userId != "initial_fingerprint") {
            firebaseRefs.firestore.collection("gallery").document(userId)
                .collection("items").document(image.galleryId.toString())
                .update("isOpened", true)
        }
        // The local change is done through UpdateOpenedStatusContinuation on the IO dispatcher.
        withContext(Dispatchers.IO) { UpdateOpenedStatusContinuation(this@GalleryRepositoryImpl, image).invokeSuspend() }
    }

    /**
     * Tries a stored roleplay row, then a fetched roleplay URL, then falls back to
     * getHotGalleryImage, which returns null for non-premium users.
     */
    override suspend fun getNextGalleryImage(characterId: Int): GalleryItem? {
        val character = characterDao.findById(characterId) ?: return null
        if (character.baseGalleryUrl.isBlank()) return null
        if (character.prompt1.isNotEmpty()) return null

        val category = GalleryItem.GalleryCategory.ROLEPLAY
        val existing = galleryDao.findByCategory(characterId, category.toString())
        val item = if (existing != null) {
            val price = calculatePrice(characterId, category, true, "")
            existing.toChatHistory().copy(priceToOpen = price)
        } else {
            val fetched = fetchGalleryImage(characterId, category)
            val price = calculatePrice(characterId, category, true, fetched?.imageUrl ?: "")
            // When no roleplay URL is fetched, item is null and the HOT path is taken.
            fetched?.copy(priceToOpen = price)
        }

        return item ?: getHotGalleryImage(characterId)
    }

    override suspend fun deleteGalleryItem(item: GalleryItem) {
        withContext(Dispatchers.IO) { galleryDao.deleteGallery(item.galleryId) }
    }

    /**
     * This is not a suspend function, so the DAO update runs on the caller's thread.
     */
    override fun saveGalleryImage(gallery: GalleryItem) {
        galleryDao.updateGallery(gallery.toDataChatHistory())
    }

    override fun getRandomImageUrl(characterId: Int): String {
        val opened = galleryDao.getGalleryByCharacterId(characterId)
        // The name notwithstanding, the list is not filtered by isOpened: any roleplay row of the
        // character can be picked. With none, greatings is returned, or an empty string when the
        // character is missing.
        val randomUrl = opened?.filter { it.category == GalleryItem.GalleryCategory.ROLEPLAY.toString() }
            ?.randomOrNull()?.imageUrl
        val greeting = characterDao.findById(characterId)?.greatings ?: ""
        return randomUrl ?: greeting
    }

    /**
     * Non-premium users count unopened rows that were sent. Premium users in mode 2 count every
     * unopened row. Example: rows (opened, sent), (unopened, sent), (unopened, unsent) give 1 for
     * non-premium and 2 for premium in mode 2. A null list gives 0.
     */
    override suspend fun countAvailableImages(character: Character): Int {
        val vip = hasPremium()
        val images = withContext(Dispatchers.IO) { galleryDao.getGalleryByCharacterId(character.id) }
        val count = images?.filter { !it.isOpened && it.wasSent }?.size
        val premiumCount = if (RemoteConfigManager.getUnopenedCountMode() == 2L) {
            images?.filter { !it.isOpened }?.size
        } else {
            images?.filter { !it.isOpened && it.wasSent }?.size
        }
        return (if (vip) premiumCount else count) ?: 0
    }

    override suspend fun getOpenableExtraImages(characterId: Int): List<GalleryItem>? {
        // Only premium users add new HOT rows. The return value is every isImageVip row of the
        // character, of any category, and null when the DAO returns null.
        if (hasPremium()) {
            aiTextSource.getImageUrls(characterId, GalleryItem.GalleryCategory.HOT).forEach { url ->
                if (!galleryDao.containsUrl(url)) {
                    val isExtraOpen = configLong("IS_OPEN_EXTRA_IMAGES") == 1L
                    // The count is read again for each URL, so each insert sees the previous one
                    // and gets the next id.
                    var currentCount: Int = galleryDao.getImagesCount()
                    // An unknown level becomes Int.MAX_VALUE, so such an image is never free.
                    val imageLevel = AiTextSource.getImageLevel(url) ?: Int.MAX_VALUE
                    val byLevel = imageLevel <= RemoteConfigManager.getFreeImageLevel().toInt()
                    // Example: free level 3, URL level 2, IS_OPEN_EXTRA_IMAGES 1 gives price 0,
                    // isOpened true and isImageVip true. With the flag at 0, the row is still
                    // opened for free, but isImageVip is false and the final filter leaves it out.
                    val finalIsOpenValue: Boolean = byLevel && isExtraOpen
                    val calculatedPriceToOpen = if (byLevel) 0L else RemoteConfigManager.getImagePrice()
                    currentCount += 1
                    galleryDao.insertCharacter(
                        GalleryEntity(
                            wasSent = true,
                            isImageVip = finalIsOpenValue,
                            imageUrl = url,
                            isOpened = calculatedPriceToOpen == 0L,
                            id = currentCount,
                            characterId = characterId,
                            priceToOpen = calculatedPriceToOpen.toInt(),
                            category = GalleryItem.GalleryCategory.HOT.toString()
                        )
                    )
                }
            }
        }
        val extraImages = galleryDao.getGalleryByCharacterId(characterId)
        return extraImages?.filter { it.isImageVip }?.map { it.toChatHistory() }
    }

    /**
     * This is not a suspend function. The duplicate check is given only the URL, and each new row
     * is priced with countSentOnly false before it is inserted.
     */
    fun insertImageUrls(list: List<String>, characterId: Int, category: GalleryItem.GalleryCategory) {
        list.forEach { url ->
            if (!galleryDao.containsUrl(url)) {
                val currentCount = galleryDao.getImagesCount()
                val price = calculatePrice(characterId, category, false, "")
                galleryDao.insertCharacter(
                    GalleryEntity(
                        wasSent = false,
                        isImageVip = false,
                        imageUrl = url,
                        isOpened = false,
                        id = currentCount + 1,
                        characterId = characterId,
                        priceToOpen = price,
                        category = category.toString()
                    )
                )
            }
        }
    }

    /**
     * Only premium users get a HOT image. A stored HOT row is priced by image level alone.
     */
    suspend fun getHotGalleryImage(characterId: Int): GalleryItem? {
        if (!hasPremium()) return null

        val category = GalleryItem.GalleryCategory.HOT
        val existing = galleryDao.findByCategory(characterId, category.toString())

        if (existing != null) {
            val price = calculatePrice(characterId, category, true, "")
            return existing.toChatHistory().copy(priceToOpen = price)
        }

        val item = fetchGalleryImage(characterId, category) ?: return null
        // A freshly fetched HOT image is priced as ROLEPLAY with its URL, so the custom price
        // table can apply when it is enabled.
        val price = calculatePrice(characterId, GalleryItem.GalleryCategory.ROLEPLAY, true, item.imageUrl ?: "")
        return item.copy(priceToOpen = price)
    }

    /**
     * The custom table applies only to non-HOT categories when USE_CUSTOM_GALLERY_PRICE is 2. It
     * indexes by the number of non-VIP rows, counting only sent ones when countSentOnly is true.
     * Zero or one row reads prices[1], two to four rows read the matching index, and five or more
     * read the last entry, or the image price when the list is empty. Example: three sent non-VIP
     * rows give prices[3].
     */
    fun calculatePrice(characterId: Int, category: GalleryItem.GalleryCategory, countSentOnly: Boolean, imageUrl: String): Int {
        val useCustom = configLong("USE_CUSTOM_GALLERY_PRICE") == 2L
        return when {
            category != GalleryItem.GalleryCategory.HOT && useCustom -> {
                val fluctuating = RemoteConfigManager.getGalleryPrices()
                val opened = galleryDao.getGalleryByCharacterId(characterId)?.filter { !it.isImageVip }
                val size = if (countSentOnly) opened?.filter { it.wasSent }?.size ?: 0
                           else opened?.filter { !it.isImageVip }?.size ?: 0
                when (size) {
                    0, 1 -> fluctuating.prices[1]
                    2 -> fluctuating.prices[2]
                    3 -> fluctuating.prices[3]
                    4 -> fluctuating.prices[4]
                    else -> fluctuating.prices.lastOrNull() ?: RemoteConfigManager.getImagePrice().toInt()
                }
            }
            else -> {
                // Otherwise, the price depends on image level. Free level 3 makes level 2 cost 0,
                // while level 5, or an unknown level, costs getImagePrice().
                val imageLevel = AiTextSource.getImageLevel(imageUrl) ?: Int.MAX_VALUE
                if (imageLevel > RemoteConfigManager.getFreeImageLevel().toInt()) RemoteConfigManager.getImagePrice().toInt() else 0
            }
        }
    }

    /**
     * Builds an unsaved item whose id is the current row count plus one, so two fetches without an
     * insert in between share an id. Only HOT items are marked VIP. The default image price is
     * overwritten by every caller in this class.
     */
    suspend fun fetchGalleryImage(characterId: Int, category: GalleryItem.GalleryCategory): GalleryItem? {
        val persisted = aiTextSource.getImageUrl(characterId, category) ?: return null
        return GalleryItem(
            galleryId = galleryDao.getImagesCount() + 1,
            characterId = characterId,
            imageUrl = persisted,
            category = category,
            isImageVip = category == GalleryItem.GalleryCategory.HOT,
            isOpened = false,
            priceToOpen = RemoteConfigManager.getImagePrice().toInt(),
            wasSent = false,
            isFake = false
        )
    }

    /**
     * This runs synchronously, so getGalleryImages calls it on the IO dispatcher.
     */
    private fun loadCharacterWithGallery(characterId: Int) = characterDao.findWithGalleryById(characterId)
}
