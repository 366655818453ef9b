/*
 * Keeps a character's gallery images in the local database, filling it from Firestore image links
 * and pricing each image from remote-config flags. New rows get the last stored id plus one.
 * Prices come from getGalleryItemPrice, which uses either a flat price with a free-image threshold
 * or a tier based on how many regular images are stored. Status changes go to restoreDataHelper
 * first and then to galleryDao on Dispatchers.IO. To find an image to send, the code first tries
 * an unsent local row in the requested category, then one in the opposite HOT/ROLEPLAY category,
 * and only then a new Firestore link.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.GalleryDao
import com.garrobex.aidate.data.db.entities.GalleryEntity
import com.garrobex.aidate.data.firestore.FirestoreImagesManager
import com.garrobex.aidate.data.firestore.RestoreDataHelper
import com.garrobex.aidate.data.mappers.toGallery
import com.garrobex.aidate.data.mappers.toGalleryEntity
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gallery
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.GalleryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepositoryImpl(
    private val context: Context,
    private val characterDao: CharacterDao,
    private val galleryDao: GalleryDao,
    private val restoreDataHelper: RestoreDataHelper,
    private val firestoreImagesManager: FirestoreImagesManager,
    private val appHudRepository: AppHudRepository,
) : GalleryRepository {
    /**
     * Opening an image also marks it as sent, because the row is rewritten through insert with
     * both wasSent and isOpened set to true.
     */
    override suspend fun updateOpenedStatusGalleryImage(item: Gallery) {
        restoreDataHelper.changeStatusIsOpenGalleryItem(item.id)
        withContext(Dispatchers.IO) {
            galleryDao.insert(
                item.copy(wasSent = true, isOpened = true).toGalleryEntity()
            )
        }
    }

    /**
     * restoreDataHelper is updated before the local insert, which runs on Dispatchers.IO.
     */
    override suspend fun insertGalleryImage(gallery: Gallery) {
        Log.d("tag_db", "insertGalleryImage id ${gallery.id}")
        restoreDataHelper.addGalleryItem(gallery)
        withContext(Dispatchers.IO) {
            galleryDao.insert(gallery.toGalleryEntity())
        }
    }

    /**
     * Builds a Gallery item that is returned but not stored. It uses the requested category's
     * Firestore link, or else the link for the opposite category. Any category other than HOT
     * falls back to HOT, so BEACH falls back to HOT. Returns null when neither category has a
     * link.
     */
    private suspend fun getNewItemFromFirestore(
        characterId: Int,
        category: Gallery.Category
    ): Gallery? {
        val categoryRoleplay = firestoreImagesManager.getImageLinkByCategory(characterId, category)
        val otherRoleplay =
            if (category == Gallery.Category.HOT) Gallery.Category.ROLEPLAY else Gallery.Category.HOT
        // Fall back to the other category only when the requested one has no image
        val categoryHot =
            if (categoryRoleplay == null) firestoreImagesManager.getImageLinkByCategory(
                characterId,
                otherRoleplay
            ) else null
        var categoryEnum = category
        // Switching the category when only the fallback link exists keeps the category and the
        // premium flag consistent with the URL that is actually used.
        if (categoryRoleplay == null && categoryHot != null) {
            categoryEnum = otherRoleplay
        } else if (categoryRoleplay == null && categoryHot == null) return null
        // The !! cannot fail here, since the case where both links are null has already returned.
        val url = categoryRoleplay ?: categoryHot!!
        val idLast = galleryDao.getLastItemId()
        // The flat remote-config price set here is replaced by the copy(price = ...) in
        // getImageToSend.
        val priceToOpenPhoto = RemoteConfigManager.getPriceToOpenPhoto()
        return Gallery(
            idLast + 1,
            characterId,
            url,
            categoryEnum,
            isPremiumCategory(categoryEnum),
            false,
            price = priceToOpenPhoto.toInt(),
            false
        )
    }

    /**
     * Only HOT counts as premium, which decides both isImageVip on new items and the pricing
     * branch.
     */
    private fun isPremiumCategory(categoryEnum: Gallery.Category): Boolean {
        return categoryEnum == Gallery.Category.HOT
    }

    /**
     * When insertAllImagesToGallery is 2, every ROLEPLAY and BEACH link not yet stored is inserted
     * before the character's gallery is read. Any exception while mapping the entities yields an
     * empty list.
     */
    override suspend fun getGalleryListByUserId(id: Int): List<Gallery> {
        if (RemoteConfigManager.insertAllImagesToGallery() == 2L) {
            val galleryListFromFirestore = firestoreImagesManager.getListOfCategoryLinks(
                id,
                Gallery.Category.ROLEPLAY
            )
            addToDbNewImages(galleryListFromFirestore, id, Gallery.Category.ROLEPLAY)
            val beachListFromFirestore = firestoreImagesManager.getListOfCategoryLinks(
                id,
                Gallery.Category.BEACH
            )
            addToDbNewImages(beachListFromFirestore, id, Gallery.Category.BEACH)
        }

        val character =
            withContext(Dispatchers.IO) {
                characterDao.getByIdWithGallery(id)
            }

        return try {
            // A null gallery list becomes an empty list.
            character.galleryEntityList?.map { it.toGallery() }.orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Duplicates are found by image URL alone, so a link already stored under any character is
     * skipped.
     */
    private fun addToDbNewImages(
        galleryList: List<String>,
        id: Int,
        category: Gallery.Category
    ) {
        galleryList.forEach { imageUrl ->
            val isRecordExist = galleryDao.isRecordExist(imageUrl)
            if (!isRecordExist) {
                insertStandardNewImageToBd(imageUrl, id, category)
            }
        }
    }

    /**
     * Picks an unsent image for the first message, preferring ROLEPLAY over BEACH. Returns null if
     * the character is missing, its baseGalleryUrl is blank, or no unsent row exists in either
     * category. Categories are compared as the enum's toString because entities store them as
     * strings.
     */
    override fun getImageForFirstMessage(characterId: Int): Gallery? {
        val character = characterDao.getById(characterId)
        if (character == null || character.baseGalleryUrl.isBlank()) return null
        val galleryList = galleryDao.getAllGalleyByCharacterId(characterId).filter { !it.wasSent }
        if (galleryList.isEmpty()) return null
        val roleplayImage =
            galleryList.firstOrNull { it.category == Gallery.Category.ROLEPLAY.toString() }
        return roleplayImage?.toGallery() ?: galleryList.firstOrNull {
            it.category == Gallery.Category.BEACH.toString()
        }?.toGallery()
    }

    override suspend fun getImageToSend(characterId: Int, category: Gallery.Category): Gallery? {
        val character = characterDao.getById(characterId)
        if (character == null || character.baseGalleryUrl.isBlank()) return null
        // Characters with a non-empty occupation never get an image from this path.
        if (character.occupation.isNotEmpty()) return null
        val lastGalleryItemToSend = galleryDao.getUnsentImage(characterId, category.toString())
        if (lastGalleryItemToSend != null) {
            val image = lastGalleryItemToSend.toGallery()
            // Stored rows are priced without a URL; only the new Firestore item passes its URL
            // into the price calculation.
            val price = getGalleryItemPrice(characterId, category, true)
            return image.copy(price = price)
        }

        val newCategory =
            if (category == Gallery.Category.HOT) Gallery.Category.ROLEPLAY else Gallery.Category.HOT
        val lastGalleryItemHotToSend = galleryDao.getUnsentImage(characterId, newCategory.toString())
        if (lastGalleryItemHotToSend != null) {
            val image = lastGalleryItemHotToSend.toGallery()
            val price = getGalleryItemPrice(characterId, newCategory, true)
            return image.copy(price = price)
        }

        val newItem = getNewItemFromFirestore(characterId, category)
        val imageUrl = newItem?.imageUrl.orEmpty()
        // The price uses the new item's actual category, which may be the fallback one. When
        // newItem is null, the method returns null whatever the price.
        val price = getGalleryItemPrice(characterId, newItem?.category ?: category, true, imageUrl)
        return newItem?.copy(price = price)
    }

    override suspend fun getLvlImage(characterId: Int, category: Gallery.Category): Gallery? {
        // A value of 2 for sendLvlImage turns level images off.
        if (RemoteConfigManager.sendLvlImage() == 2L) return null
        return getImageToSend(characterId, category)
    }

    /**
     * Warms the image cache with the character's first ROLEPLAY link, or its first BEACH link if
     * there is no ROLEPLAY one. It returns early if neither exists.
     */
    override suspend fun preloadFirstImage(characterId: Int) {
        val character = characterDao.getById(characterId)
        if (character == null || character.baseGalleryUrl.isBlank()) return
        val roleplayImageUrl = firestoreImagesManager.getImageLinkByCategory(
            characterId, Gallery.Category.ROLEPLAY
        )
        val imageUrl = roleplayImageUrl ?: firestoreImagesManager.getImageLinkByCategory(
            characterId,
            Gallery.Category.BEACH
        ) ?: return
        preloadImage(imageUrl)

        // With flag value 1 or 3, the preloaded image is also stored as an unsent, unopened row.
        // Its price is the first custom price, or 0 when that list is empty.
        if (RemoteConfigManager.sendFirstImageMessage() == 1L || RemoteConfigManager.sendFirstImageMessage() == 3L) {
            // The category records which lookup produced the URL.
            val category =
                if (roleplayImageUrl == null) Gallery.Category.BEACH else Gallery.Category.ROLEPLAY
            val idLast = galleryDao.getLastItemId()
            val customPrices = RemoteConfigManager.getGalleryCustomPrice().prices
            val price = customPrices.firstOrNull() ?: 0
            galleryDao.insert(
                GalleryEntity(
                    id = idLast + 1,
                    characterId = characterId,
                    imageUrl = imageUrl,
                    category = category.toString(),
                    isImageVip = false,
                    isOpened = false,
                    price = price,
                    wasSent = false
                )
            )
        }
    }

    /**
     * Glide downloads into its disk cache (DiskCacheStrategy.ALL) at high priority without a
     * target view, so a later load of the same URL can be served from cache.
     */
    private fun preloadImage(imageUrl: String) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        Glide.with(context)
            .load(imageUrl)
            .apply(options)
            .preload()
    }

    /**
     * True when Firestore has at least one HOT link for the character.
     */
    override suspend fun doesCharacterHasPremiumGallery(characterId: Int): Boolean {
        val characterEpicHotImageList =
            firestoreImagesManager.getListOfCategoryLinks(characterId, Gallery.Category.HOT)
        return !characterEpicHotImageList.isNullOrEmpty()
    }

    override suspend fun getAllEpicHotImageGallery(characterId: Int): List<Gallery> {
        // Only subscribers pull new HOT links into the database. Every user still gets the VIP
        // rows that are already stored.
        if (appHudRepository.isUserSubscribed()) {
            val characterEpicHotImageList =
                firestoreImagesManager.getListOfCategoryLinks(characterId, Gallery.Category.HOT)
            characterEpicHotImageList.forEach { imageUrl ->
                if (!galleryDao.isRecordExist(imageUrl)) {
                    insertNewHotImageToBd(imageUrl, characterId)
                }
            }
        }
        return galleryDao.getAllGalleyByCharacterId(characterId).filter { it.isImageVip }
            .map { it.toGallery() }
    }

    /**
     * Premium images, or any image when useCustomPrice is not 2, use the threshold rule. For
     * example, with unlockedPremiumImagesCount = 3, a URL numbered 2 costs 0 and one numbered 5
     * costs the flat price. A URL with no number maps to Int.MAX_VALUE, which puts it past the
     * free range.
     */
    private fun getGalleryItemPrice(
        characterId: Int,
        category: Gallery.Category,
        willSend: Boolean,
        imageUrl: String = ""
    ): Int {
        val useCustomPrice = RemoteConfigManager.useCustomPrice()
        val isPremiumImage = isPremiumCategory(category)
        if (isPremiumImage || useCustomPrice != 2L) {
            val imageNumber = firestoreImagesManager.extractNumberFromUrl(imageUrl) ?: Int.MAX_VALUE
            val unlockedPremiumImagesCount =
                RemoteConfigManager.unlockedPremiumImagesCount().toInt()
            return if (imageNumber <= unlockedPremiumImagesCount) {
                0
            } else {
                RemoteConfigManager.getPriceToOpenPhoto().toInt()
            }
        } else {
            val galleryCustomPrice = RemoteConfigManager.getGalleryCustomPrice()

            // willSend counts only regular rows already sent; otherwise it counts every stored
            // regular row.
            val imagesCount =
                if (willSend) galleryDao.getAllGalleyByCharacterId(characterId)
                    .filter { !it.isImageVip && it.wasSent }.size
                else galleryDao.getAllGalleyByCharacterId(characterId)
                    .filter { !it.isImageVip }.size

            // The price tier depends on how many regular images the character already has
            val price = when (imagesCount) {
                // For example, two counted images give prices[2], zero or one give prices[1], and
                // five or more give the last entry, or the flat price if the list is empty. These
                // branches index prices directly, so the list needs at least five entries.
                0, 1 -> galleryCustomPrice.prices[1]
                2 -> galleryCustomPrice.prices[2]
                3 -> galleryCustomPrice.prices[3]
                4 -> galleryCustomPrice.prices[4]
                else -> galleryCustomPrice.prices.lastOrNull()
                    ?: RemoteConfigManager.getPriceToOpenPhoto().toInt()
            }

            return price
        }
    }

    /**
     * Picks a random stored ROLEPLAY URL whether or not it was opened. Otherwise it returns the
     * character's avatar URL, or an empty string when the character is missing.
     */
    override suspend fun getClosedOrRandomImageFromRoleplay(characterId: Int): String {
        val image = galleryDao.getAllGalleyByCharacterId(characterId)
            .filter { it.category == Gallery.Category.ROLEPLAY.toString() }
            .randomOrNull()
        val character = characterDao.getById(characterId)
        return image?.imageUrl ?: character?.avatarUrl.orEmpty()
    }

    private fun insertStandardNewImageToBd(
        imageUrl: String,
        characterId: Int,
        category: Gallery.Category
    ) {
        val idLast = galleryDao.getLastItemId()
        val isVip = false
        // willSend = false, so the tier counts every stored regular image, sent or not.
        val price = getGalleryItemPrice(characterId, category, false)
        galleryDao.insert(
            GalleryEntity(
                id = idLast + 1,
                characterId = characterId,
                imageUrl = imageUrl,
                category = category.toString(),
                isImageVip = isVip,
                isOpened = false,
                price = price,
                wasSent = false
            )
        )
    }

    /**
     * HOT rows are stored as VIP. An image inside the free range gets price 0 and wasSent = true.
     * It is marked opened only if isOpenExtraImage is also 1.
     */
    private fun insertNewHotImageToBd(imageUrl: String, characterId: Int) {
        val isOpen = RemoteConfigManager.isOpenExtraImage() == 1L
        val idLast = galleryDao.getLastItemId()
        val imageNumber = firestoreImagesManager.extractNumberFromUrl(imageUrl) ?: Int.MAX_VALUE
        val isWasOpened =
            imageNumber <= RemoteConfigManager.unlockedPremiumImagesCount().toInt()
        val price =
            if (isWasOpened) 0L else RemoteConfigManager.getPriceToOpenPhoto()

        galleryDao.insert(
            GalleryEntity(
                id = idLast + 1,
                characterId = characterId,
                imageUrl = imageUrl,
                category = Gallery.Category.HOT.toString(),
                isImageVip = true,
                isOpened = isOpen && isWasOpened,
                price = price.toInt(),
                wasSent = price == 0L
            )
        )
    }

    /**
     * For subscribers with canOpenExtraImage equal to 2, every unopened row counts as locked,
     * including unsent ones. In all other cases only unopened rows that were already sent count.
     */
    override suspend fun getLockedImagesCount(character: Character): Int {
        val isSubscribed = appHudRepository.isUserSubscribed()
        val galleryList =
            withContext(Dispatchers.IO) { galleryDao.getAllGalleyByCharacterId(character.id) }

        val lockedRolePlayCount = galleryList.count { !it.isOpened && it.wasSent }

        val count = if (RemoteConfigManager.canOpenExtraImage() == 2L) {
            galleryList.count { !it.isOpened }
        } else {
            galleryList.count { !it.isOpened && it.wasSent }
        }

        return if (isSubscribed) count else lockedRolePlayCount
    }
}
