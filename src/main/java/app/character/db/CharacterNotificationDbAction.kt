/*
 * Runs one of three small jobs on an untyped argument, chosen by the classId fixed at
 * construction. Branches 0 and 1 expect an open SQLite connection; each prepares, runs and closes
 * one statement in a finally block. The last branch expects a Disposable. Branch 1 returns an Int
 * count, and the other branches return Unit.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Work chosen by [classId]: 0 resets characters shown in chat to the default notification
 * status, 1 counts characters with unread messages, any other value disposes its argument.
 */
class CharacterNotificationDbAction(
    val classId: Int
) : Function1<Any?, Any> {
    override fun invoke(dataTmp: Any?): Any {
        when (classId) {
            0 -> {
                val _connection = dataTmp as SQLiteConnection
                // Every row whose notificationStatus text is IN_CHAT becomes DEFAULT, and rows
                // with any other status are untouched. Running it twice has no further effect.
                val _sql: String = "UPDATE characters SET notificationStatus = ? WHERE notificationStatus = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, "DEFAULT")
                    _argIndex = 2
                    _stmt.bindText(_argIndex, "IN_CHAT")
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                val _connection = dataTmp as SQLiteConnection
                val _sql_1: String = "SELECT COUNT(DISTINCT characterId) FROM chat_history WHERE isMessageRead = 0"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                try {
                    val _result: Int
                    // COUNT always yields a row, so the 0 fallback only covers an empty step.
                    // Example: three unread messages from two characters give 2.
                    if (_stmt_1.step()) {
                        val _tmp: Int
                        _tmp = _stmt_1.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt_1.close()
                }
            }
            else -> {
                // A non-Disposable argument fails here with ClassCastException.
                val disposable = dataTmp as Disposable
                disposable.dispose()
                return Unit
            }
        }
    }
}
