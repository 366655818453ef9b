package app.character.db

import app.entity.GalleryEntity

class GalleryDeleteAdapter : A4.a_2() {
    override fun M(statement: P0.c_2, entity: Any?) {
        val gallery = entity as GalleryEntity
        // Only the id is bound, so the other fields of the entity play no part in the delete.
        statement.c(1, gallery.id.toLong())
    }

    override fun N(): String {
        return "DELETE FROM `gallery` WHERE `id` = ?"
    }
}
