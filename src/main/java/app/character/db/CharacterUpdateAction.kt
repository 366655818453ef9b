/*
 * Rewrites fourteen columns of one characters row, found by id, using values captured in the
 * constructor. When called with a connection, it prepares one UPDATE, binds the values in the
 * order of the SET list with the id last, steps once and closes the statement. Columns not listed,
 * such as exp, online state, like states and notification status, keep their stored values.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.chat.model.Sex

/** Updates the editable columns of the character row with the given id. */
class CharacterUpdateAction(
    val name: String,
    val age: Int,
    val converters: CharacterDao_Impl,
    val gender: Sex,
    val role: String,
    val avatarUrl: String,
    val description: String,
    val baseGalleryUrl: String,
    val interests: String,
    val prompt1: String,
    val prompt2: String,
    val prompt3: String,
    val status: String,
    val greetings: String,
    val priority: Int,
    val id: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        // The table column is spelled greatings while the property is greetings. If no row has
        // this id, nothing changes and no error is raised.
        val _sql: String = "UPDATE characters SET name = ?, age = ?, gender = ?, role = ?, avatarUrl = ?, description = ?, baseGalleryUrl = ?, interests = ?, prompt1 = ?, prompt2 = ?, prompt3 = ?, status = ?, greatings = ?, priority = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, name)
            _argIndex = 2
            _stmt.bindLong(_argIndex, age.toLong())
            _argIndex = 3
            // Gender goes through the DAO's converter, so it is stored as the same text the insert
            // adapters write.
            _stmt.bindText(_argIndex, converters.genderToString(gender))
            _argIndex = 4
            _stmt.bindText(_argIndex, role)
            _argIndex = 5
            _stmt.bindText(_argIndex, avatarUrl)
            _argIndex = 6
            _stmt.bindText(_argIndex, description)
            _argIndex = 7
            _stmt.bindText(_argIndex, baseGalleryUrl)
            _argIndex = 8
            _stmt.bindText(_argIndex, interests)
            _argIndex = 9
            _stmt.bindText(_argIndex, prompt1)
            _argIndex = 10
            _stmt.bindText(_argIndex, prompt2)
            _argIndex = 11
            _stmt.bindText(_argIndex, prompt3)
            _argIndex = 12
            _stmt.bindText(_argIndex, status)
            _argIndex = 13
            _stmt.bindText(_argIndex, greetings)
            _argIndex = 14
            _stmt.bindLong(_argIndex, priority.toLong())
            _argIndex = 15
            // The id is bound last, at 15, because the WHERE placeholder follows all fourteen SET
            // placeholders.
            _stmt.bindLong(_argIndex, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
