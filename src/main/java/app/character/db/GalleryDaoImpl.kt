/*
 * Implements GalleryDao over AppDB_Impl. Each method wraps its work in a callback object and
 * passes it, with __db and two boolean flags, to f1.L_2, then casts the returned Any? to the
 * declared type. Every read passes true, false, and every write passes false, true. The insert and
 * delete adapters are built once per DAO and held as fields.
 */
package app.character.db

import app.entity.GalleryEntity
import com.garrobex.aidate.data.db.AppDB_Impl

class GalleryDaoImpl(@JvmField val __db: AppDB_Impl) : GalleryDao {
    /**
     * Kind 2 falls into EntityInsertAdapter's gallery branch, the INSERT OR REPLACE into gallery.
     */
    @JvmField val __insertAdapterOfGalleryEntity = EntityInsertAdapter(2)
    @JvmField val __deleteAdapterOfGalleryEntity = GalleryDeleteAdapter()

    override suspend fun deleteById(id: Int) {
        f1.L_2.i0(__db, false, true, GalleryDeleteQueryFunction(id, 2))
    }

    override fun insertGallery(gallery: GalleryEntity) {
        f1.L_2.h0(__db, false, true, GalleryInsertAction(this, gallery, 1))
    }

    override fun findByIdAndCategory(id: Int, category: String): GalleryEntity? {
        return f1.L_2.h0(__db, true, false, GalleryQueryAction(id, category)) as GalleryEntity?
    }

    override fun updateGallery(gallery: GalleryEntity) {
        // Shares GalleryInsertAction with insertGallery; only the last argument differs, 0 here
        // and 1 there.
        f1.L_2.h0(__db, false, true, GalleryInsertAction(this, gallery, 0))
    }

    override fun existsByUrl(url: String): Boolean {
        // AnonymousStateHandler kind 0 runs the EXISTS query on imageUrl, so the result here is a
        // Boolean.
        return f1.L_2.h0(__db, true, false, AnonymousStateHandler(url, 0)) as Boolean
    }

    override fun findById(id: Int): GalleryEntity? {
        return f1.L_2.h0(__db, true, false, GalleryIdQueryAction(id)) as GalleryEntity?
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAllByCategory(characterId: Int, category: String): List<GalleryEntity> {
        return f1.L_2.h0(__db, true, false, GalleryCategoryQueryAction(characterId, category)) as List<GalleryEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAllByCharacterId(characterId: Int): List<GalleryEntity> {
        return f1.L_2.h0(__db, true, false, GalleryQueryFunction(characterId, 1)) as List<GalleryEntity>
    }

    override fun getLatestId(): Int {
        // SqlQueryFunction kind 0 reads the id from a query ordered by id descending with LIMIT 1,
        // and falls back to 0.
        return (f1.L_2.h0(__db, true, false, SqlQueryFunction(0)) as Number).toInt()
    }
}
