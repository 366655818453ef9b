/*
 * Binds one CharacterEntity to an INSERT OR REPLACE statement on the characters table. If a row
 * with the same key exists, it is removed and rewritten with all 25 columns. Room prepares the
 * text from createQuery and calls bind for each entity. Placeholder positions 1 to 25 follow the
 * column list in the query, and enum values go through the DAO's converters, so the column list
 * and the bind order must change together.
 */
package app.character.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.CharacterEntity

/** Inserts characters, replacing rows that already exist. */
class CharacterInsertOrReplaceAdapter(
    val database: CharacterDao_Impl
) : EntityInsertAdapter<CharacterEntity>() {
    public override fun bind(
        statement: SQLiteStatement,
        entity: CharacterEntity
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.age.toLong())
        statement.bindText(4, database.genderToString(entity.gender))
        statement.bindLong(5, entity.exp.toLong())
        statement.bindText(6, entity.role)
        statement.bindText(7, entity.avatarUrl)
        statement.bindText(8, entity.description)
        // Booleans are stored as 1 or 0 because SQLite keeps them as integers.
        val _tmp_1: Int = if (entity.isOnline ) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, entity.lastSeenOnline)
        statement.bindText(11, database.likeStatusToString(entity.likedStateFromUser))
        statement.bindText(12, database.likeStatusToString(entity.likedStateFromCharacter))
        statement.bindText(13, entity.baseGalleryUrl)
        statement.bindText(14, entity.interests)
        statement.bindText(15, entity.prompt1)
        statement.bindText(16, entity.prompt2)
        statement.bindText(17, entity.prompt3)
        statement.bindText(18, entity.status)
        statement.bindText(19, entity.greatings)
        statement.bindLong(20, entity.priority.toLong())
        statement.bindLong(21, entity.timeWhenLiked.toLong())
        // The converted notification status is stored as text at position 22.
        val _tmp_4: String = database.typeConvertors.fromStatus(entity.notificationStatus)
        statement.bindText(22, _tmp_4)
        statement.bindLong(23, entity.numberOfMakeOnlineTimes.toLong())
        statement.bindText(24, entity.occupation)
        statement.bindText(25, entity.personality)
    }

    /**
     * As in the ignore adapter, nullif(?, 0) turns an id of 0 into NULL. For any other id that
     * already exists, the whole row is replaced, so stored values such as exp or
     * notificationStatus are overwritten with the entity's values and are not kept.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `characters` (`id`,`name`,`age`,`gender`,`exp`,`role`,`avatarUrl`,`description`,`isOnline`,`lastSeenOnline`,`likedStateFromUser`,`likedStateFromCharacter`,`baseGalleryUrl`,`interests`,`prompt1`,`prompt2`,`prompt3`,`status`,`greatings`,`priority`,`timeWhenLiked`,`notificationStatus`,`numberOfMakeOnlineTimes`,`occupation`,`personality`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
