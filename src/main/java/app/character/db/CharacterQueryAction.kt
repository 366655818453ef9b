/*
 * Runs one id-based statement on a SQLite connection, picked by classId. The choices are an
 * existence check returning Boolean, an exp lookup returning Int, or a delete of gallery rows
 * returning Unit. Each branch prepares its SQL, binds characterId at position 1, steps once and
 * closes the statement in finally, so the statement is released even when a read throws.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Character queries by id, chosen by [classId]: 0 checks that the character exists,
 * 1 reads its exp, any other value deletes its gallery rows.
 */
class CharacterQueryAction(
    val characterId: Int,
    val classId: Int
) : Function1<SQLiteConnection, Any> {
    override fun invoke(_connection: SQLiteConnection): Any {
        when (classId) {
            0 -> {
                val _sql: String = "SELECT EXISTS (SELECT 1 FROM characters WHERE id = ? LIMIT 1)"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, characterId.toLong())
                    val _result: Boolean
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        // EXISTS yields 1 or 0. Any nonzero value maps to true, and the case with
                        // no row gives false.
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // The id column is the key, so at most the first matching row's exp is read.
                val _sql_1: String = "SELECT exp FROM characters WHERE id= ?"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    _stmt_1.bindLong(_argIndex_1, characterId.toLong())
                    val _result_1: Int
                    if (_stmt_1.step()) {
                        val _tmp_1: Int
                        _tmp_1 = _stmt_1.getLong(0).toInt()
                        _result_1 = _tmp_1
                    } else {
                        // An unknown id returns 0, so a missing character and one whose exp is 0
                        // look the same to the caller.
                        _result_1 = 0
                    }
                    return _result_1
                } finally {
                    _stmt_1.close()
                }
            }
            else -> {
                // Deletes every gallery row for the character, while the characters row itself
                // stays.
                val _sql_2: String = "DELETE FROM gallery WHERE characterId = ?"
                val _stmt_2: SQLiteStatement = _connection.prepare(_sql_2)
                try {
                    var _argIndex_2: Int = 1
                    _stmt_2.bindLong(_argIndex_2, characterId.toLong())
                    _stmt_2.step()
                } finally {
                    _stmt_2.close()
                }
                return Unit
            }
        }
    }
}
