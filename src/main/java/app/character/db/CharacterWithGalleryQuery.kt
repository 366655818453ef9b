/*
 * Runs one of two reads selected by mode and returns the result as Any?: mode 0 loads one
 * character together with its gallery list, and any other mode loads every chat history row for
 * the character. Both the connection and the owner arrive untyped and are cast inside the chosen
 * branch, so the owner must be a CharacterDao_Impl for mode 0 and a ChatHistoryDao_Impl otherwise.
 * The gallery read walks the result twice. The first pass gathers character ids into an id-keyed
 * map, which is handed to populateGalleries on the same connection; the second builds the entity
 * and pairs it with the map's list. Each branch prepares and closes its own statement.
 */
package app.character.db

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.entity.GalleryEntity
import app.chat.model.Sex
import app.chat.model.LikeStatus
import app.chat.model.Reaction
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.domain.enteties.Character

/**
 * characterId is bound in both branches; mode and owner decide which query runs and which
 * converters are used.
 */
class CharacterWithGalleryQuery(
    private val characterId: Int,
    private val mode: Int,
    private val owner: Any?,
) : (Any?) -> Any? {
    /**
     * Casting happens here and inside the branch, so a wrong connection or owner type fails with
     * ClassCastException at call time, not at construction.
     */
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> invokeGetCharacters(o as SQLiteConnection)
            else -> invokeGetAll(o as SQLiteConnection)
        }
    }

    /**
     * Returns a non-null value: an id with no row raises IllegalStateException instead of yielding
     * null.
     */
    private fun invokeGetCharacters(_connection: SQLiteConnection): CharacterWithGallery {
        val dao = owner as CharacterDao_Impl
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM characters WHERE id= ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, characterId.toLong())
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt, "exp")
            val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
            val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
            val _columnIndexOfLastSeenOnline: Int = getColumnIndexOrThrow(_stmt, "lastSeenOnline")
            val _columnIndexOfLikedStateFromUser: Int = getColumnIndexOrThrow(_stmt, "likedStateFromUser")
            val _columnIndexOfLikedStateFromCharacter: Int = getColumnIndexOrThrow(_stmt, "likedStateFromCharacter")
            val _columnIndexOfBaseGalleryUrl: Int = getColumnIndexOrThrow(_stmt, "baseGalleryUrl")
            val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt, "interests")
            val _columnIndexOfPrompt1: Int = getColumnIndexOrThrow(_stmt, "prompt1")
            val _columnIndexOfPrompt2: Int = getColumnIndexOrThrow(_stmt, "prompt2")
            val _columnIndexOfPrompt3: Int = getColumnIndexOrThrow(_stmt, "prompt3")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfGreatings: Int = getColumnIndexOrThrow(_stmt, "greatings")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfTimeWhenLiked: Int = getColumnIndexOrThrow(_stmt, "timeWhenLiked")
            val _columnIndexOfNotificationStatus: Int = getColumnIndexOrThrow(_stmt, "notificationStatus")
            val _columnIndexOfNumberOfMakeOnlineTimes: Int = getColumnIndexOrThrow(_stmt, "numberOfMakeOnlineTimes")
            val _columnIndexOfOccupation: Int = getColumnIndexOrThrow(_stmt, "occupation")
            val _columnIndexOfPersonality: Int = getColumnIndexOrThrow(_stmt, "personality")
            // Keys are character ids, each mapped at first to an empty list; LongSparseArray keeps
            // the keys as primitive longs.
            val _collectionGallery: LongSparseArray<List<GalleryEntity>> = LongSparseArray<List<GalleryEntity>>()
            // First pass: collect the character ids whose galleries must be loaded.
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_cursorIndexOfId)
                // indexOfKey is negative when the key is absent, so each id gets only one list
                // even if several rows share it, e.g. ids 7 and 7 leave a single entry for 7.
                val _tmpKey: Int = _collectionGallery.indexOfKey(_key)
                if (_tmpKey < 0) {
                    _collectionGallery.put(_key, ArrayList<GalleryEntity>())
                }
            }
            // reset() rewinds the statement to before its first row and keeps the bound id, so the
            // second pass reads the same rows again.
            _stmt.reset()
            // Galleries are requested after the first pass, so the map holds every id from the
            // result, and before the second pass, so the map is ready when the entity is built;
            // this call runs even when the map is empty.
            dao.populateGalleries(_connection, _collectionGallery)
            // With zero rows the map stays empty and populateGalleries still runs, and then this
            // check throws via error().
            if (!_stmt.step()) {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.garrobex.aidate.`data`.db.CharacterWithGallery>.")
            }
            // Only the first row after reset becomes the result; any further rows only contributed
            // map keys.
            val _tmpId: Int = _stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpName: String = _stmt.getText(_columnIndexOfName)
            val _tmpAge: Int = _stmt.getLong(_columnIndexOfAge).toInt()
            val _tmpGender: Sex = dao.parseGender(_stmt.getText(_columnIndexOfGender))
            val _tmpExp: Int = _stmt.getLong(_columnIndexOfExp).toInt()
            val _tmpRole: String = _stmt.getText(_columnIndexOfRole)
            val _tmpAvatarUrl: String = _stmt.getText(_columnIndexOfAvatarUrl)
            val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
            // isOnline reads as true for any non-zero integer, the same rule the chat history
            // flags use below.
            val _tmpIsOnline: Boolean = _stmt.getLong(_columnIndexOfIsOnline).toInt() != 0
            val _tmpLastSeenOnline: Long = _stmt.getLong(_columnIndexOfLastSeenOnline)
            val _tmpLikedStateFromUser: LikeStatus = dao.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromUser))
            val _tmpLikedStateFromCharacter: LikeStatus = dao.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromCharacter))
            val _tmpBaseGalleryUrl: String = _stmt.getText(_columnIndexOfBaseGalleryUrl)
            val _tmpInterests: String = _stmt.getText(_columnIndexOfInterests)
            val _tmpPrompt1: String = _stmt.getText(_columnIndexOfPrompt1)
            val _tmpPrompt2: String = _stmt.getText(_columnIndexOfPrompt2)
            val _tmpPrompt3: String = _stmt.getText(_columnIndexOfPrompt3)
            val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
            val _tmpGreatings: String = _stmt.getText(_columnIndexOfGreatings)
            val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
            val _tmpTimeWhenLiked: Long = _stmt.getLong(_columnIndexOfTimeWhenLiked)
            val _tmp: String = _stmt.getText(_columnIndexOfNotificationStatus)
            val _tmpNotificationStatus: Character.NotificationStatus = dao.typeConvertors.toStatus(_tmp)
            val _tmpNumberOfMakeOnlineTimes: Int = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
            val _tmpOccupation: String = _stmt.getText(_columnIndexOfOccupation)
            val _tmpPersonality: String = _stmt.getText(_columnIndexOfPersonality)
            // The entity is built before the gallery lookup, and the id is read from the row again
            // as the map key rather than reusing _tmpId, so the key keeps its full Long value.
            val _tmpCharacter: CharacterEntity = CharacterEntity(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpExp,_tmpRole,_tmpAvatarUrl,_tmpDescription,_tmpIsOnline,_tmpLastSeenOnline,_tmpLikedStateFromUser,_tmpLikedStateFromCharacter,_tmpBaseGalleryUrl,_tmpInterests,_tmpPrompt1,_tmpPrompt2,_tmpPrompt3,_tmpStatus,_tmpGreatings,_tmpPriority,_tmpTimeWhenLiked,_tmpNotificationStatus,_tmpNumberOfMakeOnlineTimes,_tmpOccupation,_tmpPersonality,)
            val _tmpGalleryCollection: List<GalleryEntity>? = _collectionGallery.get(_stmt.getLong(_cursorIndexOfId))
            // checkNotNull throws IllegalStateException if the map has no entry for this row's id;
            // the first pass put one there for every id it saw.
            val _tmpGallery: List<GalleryEntity> = checkNotNull(_tmpGalleryCollection)
            val _result: CharacterWithGallery =
                CharacterWithGallery(_tmpCharacter, _tmpGallery)
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every chat_history row for the character in whatever order SQLite yields, since the
     * query has no ORDER BY; no match gives an empty list, not an error.
     */
    private fun invokeGetAll(_connection: SQLiteConnection): List<ChatHistoryItemDbo> {
        val chatDao = owner as ChatHistoryDao_Impl
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM chat_history WHERE characterId = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, characterId.toLong())
            val _columnIndexOfCharacterId: Int = getColumnIndexOrThrow(_stmt, "characterId")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
            val _columnIndexOfSentByUser: Int = getColumnIndexOrThrow(_stmt, "sentByUser")
            val _columnIndexOfSkipItForRequest: Int = getColumnIndexOrThrow(_stmt, "skipItForRequest")
            val _columnIndexOfGalleryImageId: Int = getColumnIndexOrThrow(_stmt, "galleryImageId")
            val _columnIndexOfIsPremiumTopic: Int = getColumnIndexOrThrow(_stmt, "isPremiumTopic")
            val _columnIndexOfIsMessageRead: Int = getColumnIndexOrThrow(_stmt, "isMessageRead")
            val _columnIndexOfEmojiMessageCharacter: Int = getColumnIndexOrThrow(_stmt, "emojiMessageCharacter")
            val _columnIndexOfSmileFromGirl: Int = getColumnIndexOrThrow(_stmt, "smileFromGirl")
            val _columnIndexOfIsAnimLikeFromGirlShowed: Int = getColumnIndexOrThrow(_stmt, "isAnimLikeFromGirlShowed")
            val _columnIndexOfIsShowStartEmoji: Int = getColumnIndexOrThrow(_stmt, "isShowStartEmoji")
            val _result: MutableList<ChatHistoryItemDbo> = ArrayList<ChatHistoryItemDbo>()
            while (_stmt.step()) {
                val _item: ChatHistoryItemDbo
                val _tmpCharacterId: Int = _stmt.getLong(_columnIndexOfCharacterId).toInt()
                val _tmpDate: Long = _stmt.getLong(_columnIndexOfDate)
                val _tmpMessage: String = _stmt.getText(_columnIndexOfMessage)
                // sentByUser and the other flag columns are integers where any non-zero value
                // means true.
                val _tmpSentByUser: Boolean = _stmt.getLong(_columnIndexOfSentByUser).toInt() != 0
                val _tmpSkipItForRequest: Boolean = _stmt.getLong(_columnIndexOfSkipItForRequest).toInt() != 0
                val _tmpGalleryImageId: Int = _stmt.getLong(_columnIndexOfGalleryImageId).toInt()
                val _tmpIsPremiumTopic: Boolean = _stmt.getLong(_columnIndexOfIsPremiumTopic).toInt() != 0
                val _tmpIsMessageRead: Boolean = _stmt.getLong(_columnIndexOfIsMessageRead).toInt() != 0
                val _tmp: String = _stmt.getText(_columnIndexOfEmojiMessageCharacter)
                // The stored reaction text is converted by the owner's parseReaction, so that
                // converter must handle every value the column holds.
                val _tmpEmojiMessageCharacter: Reaction = chatDao.parseReaction(_tmp,)
                val _tmpSmileFromGirl: String?
                if (_stmt.isNull(_columnIndexOfSmileFromGirl)) {
                    _tmpSmileFromGirl = null
                } else {
                    _tmpSmileFromGirl = _stmt.getText(_columnIndexOfSmileFromGirl)
                }
                val _tmpIsAnimLikeFromGirlShowed: Boolean = _stmt.getLong(_columnIndexOfIsAnimLikeFromGirlShowed).toInt() != 0
                val _tmpIsShowStartEmoji: Boolean = _stmt.getLong(_columnIndexOfIsShowStartEmoji).toInt() != 0
                _item =
                    ChatHistoryItemDbo(_tmpCharacterId,_tmpDate,_tmpMessage,_tmpSentByUser,_tmpSkipItForRequest,_tmpGalleryImageId,_tmpIsPremiumTopic,_tmpIsMessageRead,_tmpEmojiMessageCharacter,_tmpSmileFromGirl,_tmpIsAnimLikeFromGirlShowed,_tmpIsShowStartEmoji,)
                // Items are appended as rows are stepped, so the list keeps the query's row order.
                _result.add(_item)
            }
            return _result
        } finally {
            // The statement is closed even if a converter throws partway through the rows, so no
            // open cursor is left on the connection.
            _stmt.close()
        }
    }
}
