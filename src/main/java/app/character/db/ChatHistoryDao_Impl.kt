/*
 * Stores and reads the messages of the chat_history table. Writes go through an INSERT OR REPLACE
 * adapter inside a transaction. Reads map each row with readChatHistoryItem, and observeAll
 * re-runs its full-table query whenever chat_history changes. The per-character reads are
 * delegated to kind 1 of CharacterWithGalleryQuery, and the three per-character getters share that
 * one query.
 */
package app.character.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.chat.model.Reaction
import app.entity.ChatHistoryItemDbo
import kotlinx.coroutines.flow.Flow

/** The chat_history DAO of AppDB; a message with a stored date replaces that row. */
class ChatHistoryDao_Impl(private val __db: RoomDatabase) : ChatHistoryDao {
    /**
     * The adapter's column list and bind indexes must stay in step. Bind index n fills the n-th
     * column named in createQuery.
     */
    private val insertionAdapter = object : EntityInsertAdapter<ChatHistoryItemDbo>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_history` (`characterId`,`date`,`message`,`sentByUser`,`skipItForRequest`,`galleryImageId`,`isPremiumTopic`,`isMessageRead`,`emojiMessageCharacter`,`smileFromGirl`,`isAnimLikeFromGirlShowed`,`isShowStartEmoji`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChatHistoryItemDbo) {
            statement.bindLong(1, entity.characterId.toLong())
            // The date is bound as a plain long. Because the table keys rows by date, a second
            // message with the same date replaces the first.
            statement.bindLong(2, entity.date)
            statement.bindText(3, entity.message)
            statement.bindBoolean(4, entity.sentByUser)
            statement.bindBoolean(5, entity.skipItForRequest)
            statement.bindLong(6, entity.galleryImageId.toLong())
            statement.bindBoolean(7, entity.isPremiumTopic)
            statement.bindBoolean(8, entity.isMessageRead)
            // The reaction is stored by enum name and read back with Reaction.valueOf, so renaming
            // a constant breaks rows already stored.
            statement.bindText(9, entity.emojiMessageCharacter.name)
            val smile = entity.smileFromGirl
            // smileFromGirl is the only nullable column, so a null becomes SQL NULL rather than
            // text.
            if (smile == null) statement.bindNull(10) else statement.bindText(10, smile)
            statement.bindBoolean(11, entity.isAnimLikeFromGirlShowed)
            statement.bindBoolean(12, entity.isShowStartEmoji)
        }
    }

    /**
     * valueOf throws IllegalArgumentException for text that is not a Reaction name.
     */
    fun parseReaction(value: String): Reaction = Reaction.valueOf(value)

    override fun insertMessage(message: ChatHistoryItemDbo) {
        // Replaces any stored row that has the same date.
        performBlocking(__db, false, true) { insertionAdapter.insert(it, message) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMessages(characterId: Int): List<ChatHistoryItemDbo> =
        performBlocking(__db, true, false, CharacterWithGalleryQuery(characterId, 1, this)) as List<ChatHistoryItemDbo>

    /**
     * Returns the same rows as getMessages. No extra filter is applied.
     */
    override fun getChatHistory(characterId: Int): List<ChatHistoryItemDbo> = getMessages(characterId)

    /**
     * Also the same query as getMessages, so it returns message rows, not gallery rows.
     */
    override fun getGallery(characterId: Int): List<ChatHistoryItemDbo> = getMessages(characterId)

    /**
     * Reads the whole table, emitting an empty list when there are no messages.
     */
    override fun observeAll(): Flow<List<ChatHistoryItemDbo>> = createFlow(__db, false, arrayOf("chat_history")) { connection ->
        connection.prepare("SELECT * FROM chat_history").use { stmt -> buildList { while (stmt.step()) add(readChatHistoryItem(stmt)) } }
    }

    /**
     * Matches on date only, so any row with that date goes, whatever its characterId.
     */
    override fun deleteMessage(message: ChatHistoryItemDbo) = execute("DELETE FROM chat_history WHERE date = ?", message.date)

    override fun deleteMessagesForCharacter(characterId: Int) =
        execute("DELETE FROM chat_history WHERE characterId = ?", characterId.toLong())

    /**
     * Counts characters, not messages. For example, five unread messages spread over two
     * characters give 2.
     */
    override fun getCountOfUnreadMessage(): Int = performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(DISTINCT characterId) FROM chat_history WHERE isMessageRead = 0").use {
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    /**
     * Binds a single Long to the first placeholder and runs the write in a transaction. Both
     * delete methods pass their key as Long.
     */
    private fun execute(sql: String, arg: Long) {
        performBlocking(__db, false, true) { connection: SQLiteConnection ->
            connection.prepare(sql).use { it.bindLong(1, arg); it.step() }
        }
    }
}

/** Reads the chat_history row the statement stands on. */
fun readChatHistoryItem(stmt: SQLiteStatement): ChatHistoryItemDbo {
    // This index is looked up once because it is used twice below, for the null check and the
    // read.
    val smile = getColumnIndexOrThrow(stmt, "smileFromGirl")
    // Arguments are positional, so their order must follow ChatHistoryItemDbo's constructor
    // exactly.
    return ChatHistoryItemDbo(
        stmt.getLong(getColumnIndexOrThrow(stmt, "characterId")).toInt(),
        stmt.getLong(getColumnIndexOrThrow(stmt, "date")),
        stmt.getText(getColumnIndexOrThrow(stmt, "message")),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "sentByUser")),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "skipItForRequest")),
        stmt.getLong(getColumnIndexOrThrow(stmt, "galleryImageId")).toInt(),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "isPremiumTopic")),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "isMessageRead")),
        Reaction.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "emojiMessageCharacter"))),
        if (stmt.isNull(smile)) null else stmt.getText(smile),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "isAnimLikeFromGirlShowed")),
        stmt.getBoolean(getColumnIndexOrThrow(stmt, "isShowStartEmoji")),
    )
}
