/*
 * Reads and writes the gallery table, the photos of each character. Reads go through a private
 * helper that binds the arguments and maps rows with readGalleryEntity. Writes run in a
 * transaction, with inserts and updates sharing one adapter. readGalleryEntity turns the stored
 * integer flags back into booleans.
 */
package app.character.db

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.GalleryEntity

/**
 * The gallery DAO of AppDB. Inserts and updates go through the gallery kind of
 * EntityInsertAdapter (INSERT OR REPLACE), so a stored id is overwritten.
 */
class GalleryDao_Impl(private val __db: RoomDatabase) : GalleryDao {
    @JvmField val galleryInsertionAdapter = EntityInsertAdapter(2)

    /**
     * Runs the adapter's insert in a transaction, so a gallery entity whose id is already stored
     * overwrites that row.
     */
    override fun insertCharacter(gallery: GalleryEntity) {
        performBlocking(__db, false, true) { galleryInsertionAdapter.insert(it, gallery) }
    }

    /**
     * Update is the same insert, relying on replace to overwrite the stored row.
     */
    override fun updateGallery(gallery: GalleryEntity) = insertCharacter(gallery)

    /**
     * There is no ORDER BY, so which unsent photo is returned first is not fixed by the query. The
     * result is null when every photo in the category was sent.
     */
    override fun findByCategory(characterId: Int, category: String): GalleryEntity? =
        query("SELECT * FROM gallery WHERE characterId = ? AND category = ? AND wasSent = 0 LIMIT 1", characterId, category).firstOrNull()

    override fun getGalleryById(id: Int): GalleryEntity? = query("SELECT * FROM gallery WHERE id = ?", id).firstOrNull()

    override fun getGalleryByCharacterId(characterId: Int): List<GalleryEntity> =
        query("SELECT * FROM gallery WHERE characterId = ?", characterId)

    /**
     * True as soon as any row carries this exact URL. The match is exact text equality.
     */
    override fun containsUrl(url: String): Boolean = query("SELECT * FROM gallery WHERE imageUrl = ?", url).isNotEmpty()

    /**
     * Returns the largest id, not the number of rows. For example, ids 1, 2 and 5 left after
     * deletions give 5, not 3.
     */
    override fun getImagesCount(): Int = performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT id FROM gallery ORDER BY id DESC LIMIT 1").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    /**
     * Counts this character's photos still marked unopened. A character with no rows gives 0.
     */
    override fun countLockedImages(characterId: Int): Int = performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM gallery WHERE characterId = ? AND isOpened = 0").use {
            it.bindLong(1, characterId.toLong())
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    override suspend fun deleteForCharacter(characterId: Int) {
        // Kind 2 of CharacterQueryAction, run as a suspending write in a transaction.
        performSuspending(__db, false, true, CharacterQueryAction(characterId, 2))
    }

    override fun deleteGallery(id: Int) {
        // A missing id deletes nothing and raises no error.
        performBlocking(__db, false, true) { connection ->
            connection.prepare("DELETE FROM gallery WHERE id = ?").use { it.bindLong(1, id.toLong()); it.step() }
        }
    }

    /**
     * Only String and Int arguments are supported. Strings bind as text, and anything else is cast
     * to Int, which throws for other types such as Long.
     */
    private fun query(sql: String, vararg args: Any): List<GalleryEntity> = performBlocking(__db, true, false) { connection ->
        connection.prepare(sql).use { stmt ->
            args.forEachIndexed { i, arg -> if (arg is String) stmt.bindText(i + 1, arg) else stmt.bindLong(i + 1, (arg as Int).toLong()) }
            // Collects every matching row. Single-row lookups take firstOrNull of this list.
            buildList { while (stmt.step()) add(readGalleryEntity(stmt)) }
        }
    }
}

/** Reads the gallery row the statement stands on. */
fun readGalleryEntity(stmt: SQLiteStatement): GalleryEntity = GalleryEntity(
    stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
    stmt.getLong(getColumnIndexOrThrow(stmt, "characterId")).toInt(),
    stmt.getText(getColumnIndexOrThrow(stmt, "imageUrl")),
    stmt.getText(getColumnIndexOrThrow(stmt, "category")),
    stmt.getLong(getColumnIndexOrThrow(stmt, "isImageVip")) != 0L,
    stmt.getLong(getColumnIndexOrThrow(stmt, "isOpened")) != 0L,
    stmt.getLong(getColumnIndexOrThrow(stmt, "priceToOpen")).toInt(),
    stmt.getLong(getColumnIndexOrThrow(stmt, "wasSent")) != 0L,
)
