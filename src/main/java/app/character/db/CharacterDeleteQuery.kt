/*
 * Deletes the character row with the given id when built with mode 0 and returns Unit; the
 * connection arrives untyped and is cast to SQLiteConnection, so any other argument throws
 * ClassCastException.
 */
package app.character.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class CharacterDeleteQuery(
    private val characterId: Int,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val connection = o as SQLiteConnection
                val _stmt: SQLiteStatement = connection.prepare("DELETE FROM characters WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, characterId.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            else -> {
                // Any mode other than 0 runs no statement and throws instead.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $characterId.")
            }
        }
    }
}
