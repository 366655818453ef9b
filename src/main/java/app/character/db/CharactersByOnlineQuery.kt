/*
 * Lists characters filtered by the isOnline flag, chosen by mode: 0 returns rows with isOnline =
 * 0, and any other value returns rows with isOnline = 1. invoke(Any?) casts its argument to
 * SQLiteConnection and passes it to one of two private readers. Each reader prepares its own
 * statement, maps every row to a CharacterEntity through the dao's converters and closes the
 * statement in finally. Both readers repeat the same column set and mapping, so a schema change
 * has to be applied to each of them. Rows with any other stored isOnline value match neither
 * query.
 */
package app.character.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.CharacterEntity
import app.chat.model.Sex
import app.chat.model.LikeStatus
import com.garrobex.aidate.domain.enteties.Character
import java.util.ArrayList

/**
 * Keeps only the mode and the dao whose parseGender, parseLikeStatus and typeConvertors turn
 * stored text into typed values; nothing is cached between calls.
 */
class CharactersByOnlineQuery(
    private val mode: Int,
    private val dao: CharacterDao_Impl,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // The call in the else branch resolves to the private invoke(SQLiteConnection), because it
        // is the more specific match for the cast argument, so it does not recurse into this
        // method.
        return when (mode) {
            // Mode 0 is the offline list; an argument that is not a SQLiteConnection throws
            // ClassCastException before any query runs.
            0 -> invokeOffline(o as SQLiteConnection)
            else -> invoke(o as SQLiteConnection)
        }
    }

    /**
     * Reads the online characters and returns an empty list, never null, when none match.
     */
    private fun invoke(_connection: SQLiteConnection): List<CharacterEntity> {
        // isOnline = 1 matches only rows storing exactly 1, even though the mapping below treats
        // any non-zero value as true.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM characters WHERE isOnline = 1")
        try {
            // Indexes are resolved by name once per call; a column missing from the table throws
            // before any row is read, and finally still closes the statement.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
            val _result: MutableList<CharacterEntity> = ArrayList<CharacterEntity>()
            // Each step() moves to the next row until it returns false, so rows are added in the
            // order SQLite returns them; without ORDER BY that order is not fixed.
            while (_stmt.step()) {
                val _item: CharacterEntity
                // Integer columns are read as Long, and toInt() keeps the low 32 bits, so for
                // example 4294967297 would become 1.
                val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String = _stmt.getText(_columnIndexOfName)
                val _tmpAge: Int = _stmt.getLong(_columnIndexOfAge).toInt()
                val _tmpGender: String = _stmt.getText(_columnIndexOfGender)
                // Gender text is converted by the dao, so whatever parseGender returns or throws
                // for a stored value is what this list gets.
                val _tmpGender_1: Sex = dao.parseGender(_tmpGender,)
                val _tmpExp: Int = _stmt.getLong(_columnIndexOfExp).toInt()
                val _tmpRole: String = _stmt.getText(_columnIndexOfRole)
                val _tmpAvatarUrl: String = _stmt.getText(_columnIndexOfAvatarUrl)
                val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
                // Always true here, since only rows with isOnline = 1 are selected.
                val _tmpIsOnline: Boolean = _stmt.getLong(_columnIndexOfIsOnline).toInt() != 0
                val _tmpLastSeenOnline: Long = _stmt.getLong(_columnIndexOfLastSeenOnline)
                val _tmpLikedStateFromUser: String = _stmt.getText(_columnIndexOfLikedStateFromUser)
                // Both like-state columns go through the same parseLikeStatus converter.
                val _tmpLikedStateFromUser_1: LikeStatus = dao.parseLikeStatus(_tmpLikedStateFromUser,)
                val _tmpLikedStateFromCharacter: String = _stmt.getText(_columnIndexOfLikedStateFromCharacter)
                val _tmpLikedStateFromCharacter_1: LikeStatus = dao.parseLikeStatus(_tmpLikedStateFromCharacter,)
                val _tmpBaseGalleryUrl: String = _stmt.getText(_columnIndexOfBaseGalleryUrl)
                val _tmpInterests: String = _stmt.getText(_columnIndexOfInterests)
                val _tmpPrompt1: String = _stmt.getText(_columnIndexOfPrompt1)
                val _tmpPrompt2: String = _stmt.getText(_columnIndexOfPrompt2)
                val _tmpPrompt3: String = _stmt.getText(_columnIndexOfPrompt3)
                val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                val _tmpGreatings: String = _stmt.getText(_columnIndexOfGreatings)
                val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
                val _tmpTimeWhenLiked: Long = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                val _tmpNotificationStatus: String = _stmt.getText(_columnIndexOfNotificationStatus)
                // Notification status text is converted by the dao's typeConvertors.toStatus
                // rather than by a method on the dao itself.
                val _tmpNotificationStatus_1: Character.NotificationStatus = dao.typeConvertors.toStatus(_tmpNotificationStatus,)
                val _tmpNumberOfMakeOnlineTimes: Int = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                val _tmpOccupation: String = _stmt.getText(_columnIndexOfOccupation)
                val _tmpPersonality: String = _stmt.getText(_columnIndexOfPersonality)
                // Constructor arguments are positional; their order must match CharacterEntity's
                // parameters, with the converted _1 values in place of the raw text.
                _item =
                    CharacterEntity(_tmpId,_tmpName,_tmpAge,_tmpGender_1,_tmpExp,_tmpRole,_tmpAvatarUrl,_tmpDescription,_tmpIsOnline,_tmpLastSeenOnline,_tmpLikedStateFromUser_1,_tmpLikedStateFromCharacter_1,_tmpBaseGalleryUrl,_tmpInterests,_tmpPrompt1,_tmpPrompt2,_tmpPrompt3,_tmpStatus,_tmpGreatings,_tmpPriority,_tmpTimeWhenLiked,_tmpNotificationStatus_1,_tmpNumberOfMakeOnlineTimes,_tmpOccupation,_tmpPersonality,)
                _result.add(_item)
            }
            return _result
        } finally {
            // finally closes the statement whether the loop completes or a read throws.
            _stmt.close()
        }
    }

    /**
     * Reads the offline characters, rows whose isOnline is exactly 0, using the same mapping as
     * the online reader.
     */
    private fun invokeOffline(_connection: SQLiteConnection): List<CharacterEntity> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM characters WHERE isOnline = 0")
        try {
            // getColumnIndexOrThrow checks the statement's result columns, so SELECT * must still
            // return every name listed here.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
            // A fresh list is created per call; an empty table or no offline rows yields an empty
            // list.
            val _result: MutableList<CharacterEntity> = ArrayList<CharacterEntity>()
            while (_stmt.step()) {
                val _item: CharacterEntity
                // The same truncation rule as the online reader applies: an id beyond the Int
                // range wraps when converted.
                val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String = _stmt.getText(_columnIndexOfName)
                val _tmpAge: Int = _stmt.getLong(_columnIndexOfAge).toInt()
                val _tmpGender: String = _stmt.getText(_columnIndexOfGender)
                // The same gender, like-state and notification converters as the online reader are
                // used, so a change to their stored format affects both lists equally.
                val _tmpGender_1: Sex = dao.parseGender(_tmpGender,)
                val _tmpExp: Int = _stmt.getLong(_columnIndexOfExp).toInt()
                val _tmpRole: String = _stmt.getText(_columnIndexOfRole)
                val _tmpAvatarUrl: String = _stmt.getText(_columnIndexOfAvatarUrl)
                val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
                // Always false here, because only rows with isOnline = 0 are selected and 0 != 0
                // is false.
                val _tmpIsOnline: Boolean = _stmt.getLong(_columnIndexOfIsOnline).toInt() != 0
                val _tmpLastSeenOnline: Long = _stmt.getLong(_columnIndexOfLastSeenOnline)
                val _tmpLikedStateFromUser: String = _stmt.getText(_columnIndexOfLikedStateFromUser)
                val _tmpLikedStateFromUser_1: LikeStatus = dao.parseLikeStatus(_tmpLikedStateFromUser,)
                val _tmpLikedStateFromCharacter: String = _stmt.getText(_columnIndexOfLikedStateFromCharacter)
                val _tmpLikedStateFromCharacter_1: LikeStatus = dao.parseLikeStatus(_tmpLikedStateFromCharacter,)
                val _tmpBaseGalleryUrl: String = _stmt.getText(_columnIndexOfBaseGalleryUrl)
                val _tmpInterests: String = _stmt.getText(_columnIndexOfInterests)
                val _tmpPrompt1: String = _stmt.getText(_columnIndexOfPrompt1)
                val _tmpPrompt2: String = _stmt.getText(_columnIndexOfPrompt2)
                val _tmpPrompt3: String = _stmt.getText(_columnIndexOfPrompt3)
                val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                val _tmpGreatings: String = _stmt.getText(_columnIndexOfGreatings)
                val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
                val _tmpTimeWhenLiked: Long = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                val _tmpNotificationStatus: String = _stmt.getText(_columnIndexOfNotificationStatus)
                val _tmpNotificationStatus_1: Character.NotificationStatus = dao.typeConvertors.toStatus(_tmpNotificationStatus,)
                val _tmpNumberOfMakeOnlineTimes: Int = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                val _tmpOccupation: String = _stmt.getText(_columnIndexOfOccupation)
                val _tmpPersonality: String = _stmt.getText(_columnIndexOfPersonality)
                _item =
                    CharacterEntity(_tmpId,_tmpName,_tmpAge,_tmpGender_1,_tmpExp,_tmpRole,_tmpAvatarUrl,_tmpDescription,_tmpIsOnline,_tmpLastSeenOnline,_tmpLikedStateFromUser_1,_tmpLikedStateFromCharacter_1,_tmpBaseGalleryUrl,_tmpInterests,_tmpPrompt1,_tmpPrompt2,_tmpPrompt3,_tmpStatus,_tmpGreatings,_tmpPriority,_tmpTimeWhenLiked,_tmpNotificationStatus_1,_tmpNumberOfMakeOnlineTimes,_tmpOccupation,_tmpPersonality,)
                // Because items are appended inside the loop, a throw partway through the result
                // discards the partial list along with the statement.
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally frees the statement on every exit path.
            _stmt.close()
        }
    }
}
