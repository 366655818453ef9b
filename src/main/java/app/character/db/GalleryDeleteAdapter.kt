/*
 * Deletes one gallery row by id: bind puts the entity's id into the single placeholder of the
 * DELETE that createQuery returns, and every other field is ignored.
 */
package app.character.db

import app.entity.GalleryEntity

class GalleryDeleteAdapter : androidx.room.EntityDeleteOrUpdateAdapter<Any?>() {
    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Any?) {
        val gallery = entity as GalleryEntity
        statement.bindLong(1, gallery.id.toLong())
    }

    override fun createQuery(): String {
        return "DELETE FROM `gallery` WHERE `id` = ?"
    }
}
