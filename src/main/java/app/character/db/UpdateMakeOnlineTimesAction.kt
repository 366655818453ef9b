/*
 * Writes a new numberOfMakeOnlineTimes value to one characters row by id. It prepares, binds,
 * steps and closes a single UPDATE statement.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Stores how many times a character was made online. */
class UpdateMakeOnlineTimesAction(
    val numberOfMakeOnlineTimes: Int,
    val characterId: Int
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        // The value replaces the stored count rather than adding to it, and an unknown id updates
        // no rows.
        val _sql: String = "UPDATE characters SET numberOfMakeOnlineTimes = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, numberOfMakeOnlineTimes.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, characterId.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
