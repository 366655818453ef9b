/*
 * Binds one CharacterEntity to the 25 placeholders of an INSERT OR IGNORE statement on the
 * characters table. Room prepares the text from createQuery and then calls bind once for each
 * entity. Bind positions must match the column order in the query text, so adding or moving a
 * column means changing both places. Gender, like states and notification status are turned into
 * text through converters on the DAO passed in, so they are stored in the same form as the other
 * writers use.
 */
package app.character.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.CharacterEntity

/** Inserts characters, keeping rows that already exist. */
class CharacterInsertOrIgnoreAdapter(
    val database: CharacterDao_Impl
) : EntityInsertAdapter<CharacterEntity>() {
    public override fun bind(
        statement: SQLiteStatement,
        entity: CharacterEntity
    ) {
        // Position 1 is the id placeholder, which the query wraps in nullif.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.age.toLong())
        statement.bindText(4, database.genderToString(entity.gender))
        statement.bindLong(5, entity.exp.toLong())
        statement.bindText(6, entity.role)
        statement.bindText(7, entity.avatarUrl)
        statement.bindText(8, entity.description)
        // SQLite has no boolean type, so isOnline is stored as the integer 1 for true and 0 for
        // false.
        val _tmp: Int = if (entity.isOnline ) 1 else 0
        statement.bindLong(9, _tmp.toLong())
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
        // Notification status is converted through the DAO's typeConvertors object, unlike gender
        // and like status, which use methods on the DAO itself.
        statement.bindText(22, database.typeConvertors.fromStatus(entity.notificationStatus))
        statement.bindLong(23, entity.numberOfMakeOnlineTimes.toLong())
        statement.bindText(24, entity.occupation)
        statement.bindText(25, entity.personality)
    }

    /**
     * nullif(?, 0) sends NULL instead of an id of 0, so a new entity with id 0 does not collide on
     * key 0. With OR IGNORE, an insert whose id already exists is skipped, and the stored row
     * keeps all of its old values.
     */
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `characters` (`id`,`name`,`age`,`gender`,`exp`,`role`,`avatarUrl`,`description`,`isOnline`,`lastSeenOnline`,`likedStateFromUser`,`likedStateFromCharacter`,`baseGalleryUrl`,`interests`,`prompt1`,`prompt2`,`prompt3`,`status`,`greatings`,`priority`,`timeWhenLiked`,`notificationStatus`,`numberOfMakeOnlineTimes`,`occupation`,`personality`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
