package app.character.sync

import android.content.Context
import app.character.db.CharacterDao
import app.character.db.GalleryDao
import app.chat.model.GalleryItem
import com.garrobex.aidate.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The links of a character's gallery photos, by category: the file names of the bundled
 * R.raw.gallery_images under the character's baseGalleryUrl (none when that is blank).
 */
class AiTextSource(
    private val context: Context,
    private val characterDao: CharacterDao,
    private val galleryDao: GalleryDao,
) {
    private val files: Map<String, List<String>> by lazy {
        context.resources.openRawResource(R.raw.gallery_images).reader().use {
            Gson().fromJson(it, object : TypeToken<Map<String, List<String>>>() {}.type)
        }
    }

    fun getImageUrls(characterId: Int, category: GalleryItem.GalleryCategory): List<String> {
        val base = characterDao.findById(characterId)?.baseGalleryUrl ?: return emptyList()
        if (base.isBlank()) return emptyList()
        return files[category.name].orEmpty().map { base + it }
    }

    /** The first link of the category that is not in the gallery table yet. */
    fun getImageUrl(characterId: Int, category: GalleryItem.GalleryCategory): String? =
        getImageUrls(characterId, category).firstOrNull { !galleryDao.containsUrl(it) }

    companion object {
        /** The level a photo belongs to: the number its file name ends with ("hot_3.webp" is 3). */
        fun getImageLevel(url: String): Int? =
            Regex("(\\d+)\\.\\w+$").find(url.substringAfterLast('/'))?.groupValues?.get(1)?.toIntOrNull()
    }
}
