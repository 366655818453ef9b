/*
 * Reads at most one character row by id on the given connection and turns it into a
 * CharacterEntity, or null when no row matches. The class is a function object: it keeps the id
 * and the CharacterDao_Impl it was built with, and the caller invokes it with a connection. Text
 * columns for gender, both like states and notification status pass through the dao's parseGender,
 * parseLikeStatus and typeConvertors.toStatus, so those converters must accept every value stored
 * in the table. The prepared statement belongs to this call and is closed before the call returns
 * or throws.
 */
package app.character.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.CharacterEntity
import app.chat.model.Sex
import app.chat.model.LikeStatus
import com.garrobex.aidate.domain.enteties.Character

/**
 * Holds only the bound id and the dao used for its converters; each invoke prepares a fresh
 * statement, so one instance can be invoked more than once.
 */
class CharacterByIdQuery(
    private val characterId: Int,
    private val dao: CharacterDao_Impl,
) : (SQLiteConnection) -> CharacterEntity? {
    override fun invoke(_connection: SQLiteConnection): CharacterEntity? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM characters WHERE id= ?")
        try {
            var _argIndex: Int = 1
            // SQLite parameters are 1-based, so index 1 binds the single placeholder; the Int id
            // widens to Long unchanged, e.g. 42 binds as 42L.
            _stmt.bindLong(_argIndex, characterId.toLong())
            // Column positions are looked up by name once, before stepping, so the physical column
            // order of the table does not matter; a missing column throws here, and the finally
            // block still closes the statement.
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
            val _result: CharacterEntity?
            if (_stmt.step()) {
                // Integer columns come back as Long, and toInt() keeps the low 32 bits, so a
                // stored value outside the Int range would wrap rather than fail.
                val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String = _stmt.getText(_columnIndexOfName)
                val _tmpAge: Int = _stmt.getLong(_columnIndexOfAge).toInt()
                val _tmp: String = _stmt.getText(_columnIndexOfGender)
                val _tmpGender: Sex = dao.parseGender(_tmp)
                val _tmpExp: Int = _stmt.getLong(_columnIndexOfExp).toInt()
                val _tmpRole: String = _stmt.getText(_columnIndexOfRole)
                val _tmpAvatarUrl: String = _stmt.getText(_columnIndexOfAvatarUrl)
                val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
                // Booleans are stored as integers: any non-zero value reads as true, e.g. 1 or 2
                // give true and 0 gives false.
                val _tmpIsOnline: Boolean = _stmt.getLong(_columnIndexOfIsOnline).toInt() != 0
                val _tmpLastSeenOnline: Long = _stmt.getLong(_columnIndexOfLastSeenOnline)
                val _tmp_1: String = _stmt.getText(_columnIndexOfLikedStateFromUser)
                val _tmpLikedStateFromUser: LikeStatus = dao.parseLikeStatus(_tmp_1)
                val _tmp_2: String = _stmt.getText(_columnIndexOfLikedStateFromCharacter)
                val _tmpLikedStateFromCharacter: LikeStatus = dao.parseLikeStatus(_tmp_2)
                val _tmpBaseGalleryUrl: String = _stmt.getText(_columnIndexOfBaseGalleryUrl)
                val _tmpInterests: String = _stmt.getText(_columnIndexOfInterests)
                val _tmpPrompt1: String = _stmt.getText(_columnIndexOfPrompt1)
                val _tmpPrompt2: String = _stmt.getText(_columnIndexOfPrompt2)
                val _tmpPrompt3: String = _stmt.getText(_columnIndexOfPrompt3)
                val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                val _tmpGreatings: String = _stmt.getText(_columnIndexOfGreatings)
                val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
                val _tmpTimeWhenLiked: Long = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                val _tmp_3: String = _stmt.getText(_columnIndexOfNotificationStatus)
                val _tmpNotificationStatus: Character.NotificationStatus = dao.typeConvertors.toStatus(_tmp_3,)
                val _tmpNumberOfMakeOnlineTimes: Int = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                val _tmpOccupation: String = _stmt.getText(_columnIndexOfOccupation)
                val _tmpPersonality: String = _stmt.getText(_columnIndexOfPersonality)
                // Arguments are positional and follow the constructor's parameter order, so adding
                // or reordering a column means changing this call and the index lookups together.
                _result =
                    CharacterEntity(_tmpId,_tmpName,_tmpAge,_tmpGender,_tmpExp,_tmpRole,_tmpAvatarUrl,_tmpDescription,_tmpIsOnline,_tmpLastSeenOnline,_tmpLikedStateFromUser,_tmpLikedStateFromCharacter,_tmpBaseGalleryUrl,_tmpInterests,_tmpPrompt1,_tmpPrompt2,_tmpPrompt3,_tmpStatus,_tmpGreatings,_tmpPriority,_tmpTimeWhenLiked,_tmpNotificationStatus,_tmpNumberOfMakeOnlineTimes,_tmpOccupation,_tmpPersonality,)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every path, including a throw from a
            // converter partway through the row.
            _stmt.close()
        }
    }
}
