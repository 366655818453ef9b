/*
 * Runs one of three read-only character queries on the SQLiteConnection passed to invoke, chosen
 * by type. The three results are every character as a CharacterEntity, every character paired with
 * its chat history, or only the characters whose two like-state columns both hold 'LIKED'. Each
 * branch prepares a statement, looks up the 25 column indices by name once, steps through the rows
 * building a CharacterEntity per row, and closes the statement in a finally block. The dao
 * supplies the typeConvertors used for notification status, and in the chat branch its
 * populateChatHistory is called between the two passes over the rows.
 */
package app.character.db

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import com.garrobex.aidate.data.db.CharacterWithChat
import com.garrobex.aidate.domain.enteties.Character.NotificationStatus
import java.util.ArrayList

/**
 * Character queries run on a connection; [type] selects the query.
 */
class CharacterListLambda(
 @JvmField val type: Int,
 @JvmField val dao: CharacterDao_Impl
) : (Any?) -> Any? {

    /**
     * Type 0 returns a MutableList<CharacterEntity> of all rows, type 1 returns a
     * MutableList<CharacterWithChat>, and every other value, not just 2, falls through to the
     * mutual-like query. The declared return type is Any?, so the caller has to cast the result
     * back to the list type that matches the type it constructed this object with.
     */
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                // The argument must be a SQLiteConnection; anything else, including null, fails
                // this cast with an exception before any statement is prepared.
                val _connection = p as SQLiteConnection
                // The query has no ORDER BY, so the list comes back in whatever row order SQLite
                // produces, and callers that need a sorted order must sort it themselves.
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare("SELECT * FROM characters")
                try {
                    // Indices are resolved by column name rather than position, so the table's
                    // column order does not matter. A column missing from the result set makes
                    // getColumnIndexOrThrow throw before any row is read. Doing the lookups once,
                    // outside the loop, avoids repeating 25 name searches per row.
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
                    // An empty table yields an empty list, never null, because the list is created
                    // before the first step.
                    val _result: MutableList<CharacterEntity> = ArrayList<CharacterEntity>()
                    // step returns true while a row is available and false once the rows run out.
                    // Each true result moves the cursor to the next row, which the getters below
                    // read.
                    while (_stmt.step()) {
                        val _item: CharacterEntity
                        val _tmpId: Int
                        // The id is stored as a 64-bit integer and narrowed with toInt, so only
                        // the low 32 bits survive. An id within Int range, for example 42, comes
                        // through unchanged.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAge: Int
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                        val _tmpGender: Sex
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfGender)
                        // Gender is stored as text and turned into a Sex through the dao's static
                        // parseGender helper, so the mapping between text and Sex lives in that
                        // helper.
                        _tmpGender = CharacterDao_Impl.parseGender(_tmp)
                        val _tmpExp: Int
                        _tmpExp = _stmt.getLong(_columnIndexOfExp).toInt()
                        val _tmpRole: String
                        _tmpRole = _stmt.getText(_columnIndexOfRole)
                        val _tmpAvatarUrl: String
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        val _tmpDescription: String
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpIsOnline: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
                        // isOnline is stored as an integer flag. Any nonzero value maps to true,
                        // so 1 and also 5 both give true, and only 0 gives false.
                        _tmpIsOnline = _tmp_1 != 0
                        val _tmpLastSeenOnline: Long
                        // lastSeenOnline is read as a full Long with no narrowing, unlike age,
                        // exp, priority and the other Int fields that go through toInt.
                        _tmpLastSeenOnline = _stmt.getLong(_columnIndexOfLastSeenOnline)
                        val _tmpLikedStateFromUser: LikeStatus
                        // Both like-state columns go through the same static parseLikeStatus
                        // helper, so the user side and the character side share one
                        // text-to-LikeStatus mapping.
                        _tmpLikedStateFromUser = CharacterDao_Impl.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromUser))
                        val _tmpLikedStateFromCharacter: LikeStatus
                        _tmpLikedStateFromCharacter = CharacterDao_Impl.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromCharacter))
                        val _tmpBaseGalleryUrl: String
                        _tmpBaseGalleryUrl = _stmt.getText(_columnIndexOfBaseGalleryUrl)
                        val _tmpInterests: String
                        _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        val _tmpPrompt1: String
                        _tmpPrompt1 = _stmt.getText(_columnIndexOfPrompt1)
                        val _tmpPrompt2: String
                        _tmpPrompt2 = _stmt.getText(_columnIndexOfPrompt2)
                        val _tmpPrompt3: String
                        _tmpPrompt3 = _stmt.getText(_columnIndexOfPrompt3)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpGreatings: String
                        _tmpGreatings = _stmt.getText(_columnIndexOfGreatings)
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpTimeWhenLiked: Long
                        _tmpTimeWhenLiked = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                        val _tmpNotificationStatus: NotificationStatus
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfNotificationStatus)
                        // Notification status goes through the dao's typeConvertors instance
                        // rather than a static helper, which is why this class holds a reference
                        // to the dao at all.
                        _tmpNotificationStatus = dao.typeConvertors.toStatus(_tmp_2)
                        val _tmpNumberOfMakeOnlineTimes: Int
                        // numberOfMakeOnlineTimes is narrowed from Long to Int in the same way as
                        // the id and the other counters.
                        _tmpNumberOfMakeOnlineTimes = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                        val _tmpOccupation: String
                        _tmpOccupation = _stmt.getText(_columnIndexOfOccupation)
                        val _tmpPersonality: String
                        _tmpPersonality = _stmt.getText(_columnIndexOfPersonality)
                        // The arguments are positional and must follow the order of
                        // CharacterEntity's constructor parameters. Many of them are Strings, so
                        // swapping two text columns would still compile and would silently store
                        // the values in the wrong fields.
                        _item = CharacterEntity(_tmpId, _tmpName, _tmpAge, _tmpGender, _tmpExp, _tmpRole, _tmpAvatarUrl, _tmpDescription, _tmpIsOnline, _tmpLastSeenOnline, _tmpLikedStateFromUser, _tmpLikedStateFromCharacter, _tmpBaseGalleryUrl, _tmpInterests, _tmpPrompt1, _tmpPrompt2, _tmpPrompt3, _tmpStatus, _tmpGreatings, _tmpPriority, _tmpTimeWhenLiked, _tmpNotificationStatus, _tmpNumberOfMakeOnlineTimes, _tmpOccupation, _tmpPersonality)
                        // Rows are appended in the order they are read, so the list keeps the
                        // query's row order.
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    // Closing in finally releases the statement both on a normal return and when a
                    // getter, a parser or the constructor throws partway through the rows.
                    _stmt.close()
                }
            }
            // Chat branch: the same table is scanned twice. The first pass gathers ids, then the
            // chat histories for all of them are loaded in a single populateChatHistory call, then
            // the second pass builds the results.
            1 -> {
                val _connection_1 = p as SQLiteConnection
                // The second statement runs the same unfiltered query as type 0, so every
                // character is returned, including ones with no chat entries.
                val _stmt_1: androidx.sqlite.SQLiteStatement = _connection_1.prepare("SELECT * FROM characters")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt_1, "name")
                    val _columnIndexOfAge_1: Int = getColumnIndexOrThrow(_stmt_1, "age")
                    val _columnIndexOfGender_1: Int = getColumnIndexOrThrow(_stmt_1, "gender")
                    val _columnIndexOfExp_1: Int = getColumnIndexOrThrow(_stmt_1, "exp")
                    val _columnIndexOfRole_1: Int = getColumnIndexOrThrow(_stmt_1, "role")
                    val _columnIndexOfAvatarUrl_1: Int = getColumnIndexOrThrow(_stmt_1, "avatarUrl")
                    val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt_1, "description")
                    val _columnIndexOfIsOnline_1: Int = getColumnIndexOrThrow(_stmt_1, "isOnline")
                    val _columnIndexOfLastSeenOnline_1: Int = getColumnIndexOrThrow(_stmt_1, "lastSeenOnline")
                    val _columnIndexOfLikedStateFromUser_1: Int = getColumnIndexOrThrow(_stmt_1, "likedStateFromUser")
                    val _columnIndexOfLikedStateFromCharacter_1: Int = getColumnIndexOrThrow(_stmt_1, "likedStateFromCharacter")
                    val _columnIndexOfBaseGalleryUrl_1: Int = getColumnIndexOrThrow(_stmt_1, "baseGalleryUrl")
                    val _columnIndexOfInterests_1: Int = getColumnIndexOrThrow(_stmt_1, "interests")
                    val _columnIndexOfPrompt1_1: Int = getColumnIndexOrThrow(_stmt_1, "prompt1")
                    val _columnIndexOfPrompt2_1: Int = getColumnIndexOrThrow(_stmt_1, "prompt2")
                    val _columnIndexOfPrompt3_1: Int = getColumnIndexOrThrow(_stmt_1, "prompt3")
                    val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt_1, "status")
                    val _columnIndexOfGreatings_1: Int = getColumnIndexOrThrow(_stmt_1, "greatings")
                    val _columnIndexOfPriority_1: Int = getColumnIndexOrThrow(_stmt_1, "priority")
                    val _columnIndexOfTimeWhenLiked_1: Int = getColumnIndexOrThrow(_stmt_1, "timeWhenLiked")
                    val _columnIndexOfNotificationStatus_1: Int = getColumnIndexOrThrow(_stmt_1, "notificationStatus")
                    val _columnIndexOfNumberOfMakeOnlineTimes_1: Int = getColumnIndexOrThrow(_stmt_1, "numberOfMakeOnlineTimes")
                    val _columnIndexOfOccupation_1: Int = getColumnIndexOrThrow(_stmt_1, "occupation")
                    val _columnIndexOfPersonality_1: Int = getColumnIndexOrThrow(_stmt_1, "personality")
                    // First pass collects the character ids so their chat histories can be loaded in one go.
                    val _collectionChatHistory: LongSparseArray<MutableList<ChatHistoryItemDbo>> = LongSparseArray<MutableList<app.entity.ChatHistoryItemDbo>>()
                    // Each row's id is used as a key, and containsKey makes sure one list is
                    // created per id. For example, rows with ids 3 and 7 leave the map as {3: [],
                    // 7: []}, and a repeated 3 would not replace its list.
                    while (_stmt_1.step()) {
                        // The key is kept as the raw Long, so it matches the Long lookup in the
                        // second pass rather than the narrowed Int id.
                        val _tmpKey: Long = _stmt_1.getLong(_columnIndexOfId)
                        if (!_collectionChatHistory.containsKey(_tmpKey)) {
                            _collectionChatHistory.put(_tmpKey, ArrayList<app.entity.ChatHistoryItemDbo>())
                        }
                    }
                    // reset rewinds the statement to before its first row. Without it, the second
                    // loop's first step would return false, and the chat branch would return an
                    // empty list even when characters exist.
                    _stmt_1.reset()
                    // populateChatHistory receives the same connection and the map of per-id
                    // lists, and the second pass then reads whatever lists the map holds. This
                    // call has to come after the first pass has filled the keys and before the
                    // second pass reads them.
                    dao.populateChatHistory(_connection_1, _collectionChatHistory)
                    // This result list is built only in the second pass, after the chat histories
                    // are available.
                    val _result_1: MutableList<CharacterWithChat> = ArrayList<CharacterWithChat>()
                    // The second pass re-reads the same rows and maps the columns exactly as in
                    // type 0.
                    while (_stmt_1.step()) {
                        val _item_1: CharacterWithChat
                        val _tmpCharacter: CharacterEntity
                        val _tmpId_1: Int
                        // This id is narrowed for the entity, while the map lookup below reads the
                        // column again as a Long.
                        _tmpId_1 = _stmt_1.getLong(_columnIndexOfId).toInt()
                        val _tmpName_1: String
                        _tmpName_1 = _stmt_1.getText(_columnIndexOfName_1)
                        val _tmpAge_1: Int
                        _tmpAge_1 = _stmt_1.getLong(_columnIndexOfAge_1).toInt()
                        val _tmpGender_1: Sex
                        val _tmp_3: String
                        _tmp_3 = _stmt_1.getText(_columnIndexOfGender_1)
                        _tmpGender_1 = CharacterDao_Impl.parseGender(_tmp_3)
                        val _tmpExp_1: Int
                        _tmpExp_1 = _stmt_1.getLong(_columnIndexOfExp_1).toInt()
                        val _tmpRole_1: String
                        _tmpRole_1 = _stmt_1.getText(_columnIndexOfRole_1)
                        val _tmpAvatarUrl_1: String
                        _tmpAvatarUrl_1 = _stmt_1.getText(_columnIndexOfAvatarUrl_1)
                        val _tmpDescription_1: String
                        _tmpDescription_1 = _stmt_1.getText(_columnIndexOfDescription_1)
                        val _tmpIsOnline_1: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt_1.getLong(_columnIndexOfIsOnline_1).toInt()
                        _tmpIsOnline_1 = _tmp_4 != 0
                        val _tmpLastSeenOnline_1: Long
                        _tmpLastSeenOnline_1 = _stmt_1.getLong(_columnIndexOfLastSeenOnline_1)
                        val _tmpLikedStateFromUser_1: LikeStatus
                        _tmpLikedStateFromUser_1 = CharacterDao_Impl.parseLikeStatus(_stmt_1.getText(_columnIndexOfLikedStateFromUser_1))
                        val _tmpLikedStateFromCharacter_1: LikeStatus
                        _tmpLikedStateFromCharacter_1 = CharacterDao_Impl.parseLikeStatus(_stmt_1.getText(_columnIndexOfLikedStateFromCharacter_1))
                        val _tmpBaseGalleryUrl_1: String
                        _tmpBaseGalleryUrl_1 = _stmt_1.getText(_columnIndexOfBaseGalleryUrl_1)
                        val _tmpInterests_1: String
                        _tmpInterests_1 = _stmt_1.getText(_columnIndexOfInterests_1)
                        val _tmpPrompt1_1: String
                        _tmpPrompt1_1 = _stmt_1.getText(_columnIndexOfPrompt1_1)
                        val _tmpPrompt2_1: String
                        _tmpPrompt2_1 = _stmt_1.getText(_columnIndexOfPrompt2_1)
                        val _tmpPrompt3_1: String
                        _tmpPrompt3_1 = _stmt_1.getText(_columnIndexOfPrompt3_1)
                        val _tmpStatus_1: String
                        _tmpStatus_1 = _stmt_1.getText(_columnIndexOfStatus_1)
                        val _tmpGreatings_1: String
                        _tmpGreatings_1 = _stmt_1.getText(_columnIndexOfGreatings_1)
                        val _tmpPriority_1: Int
                        _tmpPriority_1 = _stmt_1.getLong(_columnIndexOfPriority_1).toInt()
                        val _tmpTimeWhenLiked_1: Long
                        _tmpTimeWhenLiked_1 = _stmt_1.getLong(_columnIndexOfTimeWhenLiked_1)
                        val _tmpNotificationStatus_1: NotificationStatus
                        val _tmp_5: String
                        _tmp_5 = _stmt_1.getText(_columnIndexOfNotificationStatus_1)
                        _tmpNotificationStatus_1 = dao.typeConvertors.toStatus(_tmp_5)
                        val _tmpNumberOfMakeOnlineTimes_1: Int
                        _tmpNumberOfMakeOnlineTimes_1 = _stmt_1.getLong(_columnIndexOfNumberOfMakeOnlineTimes_1).toInt()
                        val _tmpOccupation_1: String
                        _tmpOccupation_1 = _stmt_1.getText(_columnIndexOfOccupation_1)
                        val _tmpPersonality_1: String
                        _tmpPersonality_1 = _stmt_1.getText(_columnIndexOfPersonality_1)
                        // Constructor argument order must match CharacterEntity exactly, the same
                        // as in the type 0 branch.
                        _tmpCharacter = CharacterEntity(_tmpId_1, _tmpName_1, _tmpAge_1, _tmpGender_1, _tmpExp_1, _tmpRole_1, _tmpAvatarUrl_1, _tmpDescription_1, _tmpIsOnline_1, _tmpLastSeenOnline_1, _tmpLikedStateFromUser_1, _tmpLikedStateFromCharacter_1, _tmpBaseGalleryUrl_1, _tmpInterests_1, _tmpPrompt1_1, _tmpPrompt2_1, _tmpPrompt3_1, _tmpStatus_1, _tmpGreatings_1, _tmpPriority_1, _tmpTimeWhenLiked_1, _tmpNotificationStatus_1, _tmpNumberOfMakeOnlineTimes_1, _tmpOccupation_1, _tmpPersonality_1)
                        val _tmpChatHistoryCollection: kotlin.collections.MutableList<app.entity.ChatHistoryItemDbo>
                        val _key: Long
                        // The id column is read again as a Long so it equals the keys stored in
                        // the first pass. Using the narrowed Int would need a widening conversion
                        // to match.
                        _key = _stmt_1.getLong(_columnIndexOfId)
                        // The first pass put a list under every id it read, so the same id read
                        // here is expected to have one. If the entry is absent, checkNotNull
                        // throws IllegalStateException and the whole query fails instead of
                        // producing a character without a chat.
                        _tmpChatHistoryCollection = checkNotNull(_collectionChatHistory.get(_key))
                        // The list object from the map is passed along as is. A character with no
                        // chat entries therefore gets an empty list, not null.
                        _item_1 = CharacterWithChat(_tmpCharacter, _tmpChatHistoryCollection)
                        _result_1.add(_item_1)
                    }
                    // Returning inside try still runs the finally block, so the twice-stepped
                    // statement is closed before the caller sees the list.
                    return _result_1
                } finally {
                    _stmt_1.close()
                }
            }
            else -> {
                // This branch handles every type other than 0 and 1, so an unexpected type value
                // runs the mutual-like query instead of failing.
                val _connection_2 = p as SQLiteConnection
                // Both columns are compared to the literal 'LIKED', so a row appears only when
                // both sides hold it. For example, a row with the user side 'LIKED' and the
                // character side holding any other text is left out.
                val _stmt_2: androidx.sqlite.SQLiteStatement = _connection_2.prepare("SELECT * FROM characters WHERE likedStateFromUser = 'LIKED' AND likedStateFromCharacter = 'LIKED'")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_2, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_2, "name")
                    val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt_2, "age")
                    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt_2, "gender")
                    val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt_2, "exp")
                    val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt_2, "role")
                    val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt_2, "avatarUrl")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt_2, "description")
                    val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt_2, "isOnline")
                    val _columnIndexOfLastSeenOnline: Int = getColumnIndexOrThrow(_stmt_2, "lastSeenOnline")
                    val _columnIndexOfLikedStateFromUser: Int = getColumnIndexOrThrow(_stmt_2, "likedStateFromUser")
                    val _columnIndexOfLikedStateFromCharacter: Int = getColumnIndexOrThrow(_stmt_2, "likedStateFromCharacter")
                    val _columnIndexOfBaseGalleryUrl: Int = getColumnIndexOrThrow(_stmt_2, "baseGalleryUrl")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt_2, "interests")
                    val _columnIndexOfPrompt1: Int = getColumnIndexOrThrow(_stmt_2, "prompt1")
                    val _columnIndexOfPrompt2: Int = getColumnIndexOrThrow(_stmt_2, "prompt2")
                    val _columnIndexOfPrompt3: Int = getColumnIndexOrThrow(_stmt_2, "prompt3")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt_2, "status")
                    val _columnIndexOfGreatings: Int = getColumnIndexOrThrow(_stmt_2, "greatings")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt_2, "priority")
                    val _columnIndexOfTimeWhenLiked: Int = getColumnIndexOrThrow(_stmt_2, "timeWhenLiked")
                    val _columnIndexOfNotificationStatus: Int = getColumnIndexOrThrow(_stmt_2, "notificationStatus")
                    val _columnIndexOfNumberOfMakeOnlineTimes: Int = getColumnIndexOrThrow(_stmt_2, "numberOfMakeOnlineTimes")
                    val _columnIndexOfOccupation: Int = getColumnIndexOrThrow(_stmt_2, "occupation")
                    val _columnIndexOfPersonality: Int = getColumnIndexOrThrow(_stmt_2, "personality")
                    // When no row meets both conditions, the result is an empty list rather than
                    // null.
                    val _result_2: MutableList<CharacterEntity> = ArrayList<CharacterEntity>()
                    while (_stmt_2.step()) {
                        val _item_2: CharacterEntity
                        val _tmpId_2: Int
                        // The row mapping below repeats type 0 field by field. A change to
                        // CharacterEntity's columns or constructor has to be made in all three
                        // branches, and in DispatchingLambda too.
                        _tmpId_2 = _stmt_2.getLong(_columnIndexOfId).toInt()
                        val _tmpName_2: String
                        _tmpName_2 = _stmt_2.getText(_columnIndexOfName)
                        val _tmpAge_2: Int
                        _tmpAge_2 = _stmt_2.getLong(_columnIndexOfAge).toInt()
                        val _tmpGender_2: Sex
                        val _tmp_6: String
                        _tmp_6 = _stmt_2.getText(_columnIndexOfGender)
                        _tmpGender_2 = CharacterDao_Impl.parseGender(_tmp_6)
                        val _tmpExp_2: Int
                        _tmpExp_2 = _stmt_2.getLong(_columnIndexOfExp).toInt()
                        val _tmpRole_2: String
                        _tmpRole_2 = _stmt_2.getText(_columnIndexOfRole)
                        val _tmpAvatarUrl_2: String
                        _tmpAvatarUrl_2 = _stmt_2.getText(_columnIndexOfAvatarUrl)
                        val _tmpDescription_2: String
                        _tmpDescription_2 = _stmt_2.getText(_columnIndexOfDescription)
                        val _tmpIsOnline_2: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt_2.getLong(_columnIndexOfIsOnline).toInt()
                        // The same nonzero-means-online rule as in type 0 applies here.
                        _tmpIsOnline_2 = _tmp_7 != 0
                        val _tmpLastSeenOnline_2: Long
                        _tmpLastSeenOnline_2 = _stmt_2.getLong(_columnIndexOfLastSeenOnline)
                        val _tmpLikedStateFromUser_2: LikeStatus
                        _tmpLikedStateFromUser_2 = CharacterDao_Impl.parseLikeStatus(_stmt_2.getText(_columnIndexOfLikedStateFromUser))
                        val _tmpLikedStateFromCharacter_2: LikeStatus
                        _tmpLikedStateFromCharacter_2 = CharacterDao_Impl.parseLikeStatus(_stmt_2.getText(_columnIndexOfLikedStateFromCharacter))
                        val _tmpBaseGalleryUrl_2: String
                        _tmpBaseGalleryUrl_2 = _stmt_2.getText(_columnIndexOfBaseGalleryUrl)
                        val _tmpInterests_2: String
                        _tmpInterests_2 = _stmt_2.getText(_columnIndexOfInterests)
                        val _tmpPrompt1_2: String
                        _tmpPrompt1_2 = _stmt_2.getText(_columnIndexOfPrompt1)
                        val _tmpPrompt2_2: String
                        _tmpPrompt2_2 = _stmt_2.getText(_columnIndexOfPrompt2)
                        val _tmpPrompt3_2: String
                        _tmpPrompt3_2 = _stmt_2.getText(_columnIndexOfPrompt3)
                        val _tmpStatus_2: String
                        _tmpStatus_2 = _stmt_2.getText(_columnIndexOfStatus)
                        val _tmpGreatings_2: String
                        _tmpGreatings_2 = _stmt_2.getText(_columnIndexOfGreatings)
                        val _tmpPriority_2: Int
                        _tmpPriority_2 = _stmt_2.getLong(_columnIndexOfPriority).toInt()
                        val _tmpTimeWhenLiked_2: Long
                        _tmpTimeWhenLiked_2 = _stmt_2.getLong(_columnIndexOfTimeWhenLiked)
                        val _tmpNotificationStatus_2: NotificationStatus
                        val _tmp_8: String
                        _tmp_8 = _stmt_2.getText(_columnIndexOfNotificationStatus)
                        // Notification status again uses the dao's typeConvertors instance, as in
                        // the other two branches.
                        _tmpNotificationStatus_2 = dao.typeConvertors.toStatus(_tmp_8)
                        val _tmpNumberOfMakeOnlineTimes_2: Int
                        _tmpNumberOfMakeOnlineTimes_2 = _stmt_2.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                        val _tmpOccupation_2: String
                        _tmpOccupation_2 = _stmt_2.getText(_columnIndexOfOccupation)
                        val _tmpPersonality_2: String
                        _tmpPersonality_2 = _stmt_2.getText(_columnIndexOfPersonality)
                        // The argument order matches the constructor calls in the other branches,
                        // so the three branches build entities the same way.
                        _item_2 = CharacterEntity(_tmpId_2, _tmpName_2, _tmpAge_2, _tmpGender_2, _tmpExp_2, _tmpRole_2, _tmpAvatarUrl_2, _tmpDescription_2, _tmpIsOnline_2, _tmpLastSeenOnline_2, _tmpLikedStateFromUser_2, _tmpLikedStateFromCharacter_2, _tmpBaseGalleryUrl_2, _tmpInterests_2, _tmpPrompt1_2, _tmpPrompt2_2, _tmpPrompt3_2, _tmpStatus_2, _tmpGreatings_2, _tmpPriority_2, _tmpTimeWhenLiked_2, _tmpNotificationStatus_2, _tmpNumberOfMakeOnlineTimes_2, _tmpOccupation_2, _tmpPersonality_2)
                        _result_2.add(_item_2)
                    }
                    return _result_2
                } finally {
                    // The statement is closed on every exit path, including exceptions thrown
                    // while mapping rows.
                    _stmt_2.close()
                }
            }
        }
    }
}
