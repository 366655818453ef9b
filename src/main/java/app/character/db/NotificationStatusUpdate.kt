/*
 * Sets notificationStatus to the given text on every character row whose status is 'QUEUE', except
 * the row with the given id, which keeps its value.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class NotificationStatusUpdate(
    private val notificationStatus: String,
    private val characterId: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        // For example, with QUEUE rows 1, 2 and 3 and characterId 2, rows 1 and 3 are updated.
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE characters SET notificationStatus = ? WHERE notificationStatus = 'QUEUE' AND id != ?",)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, notificationStatus)
            _argIndex = 2
            _stmt.bindLong(_argIndex, characterId.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
