package app.character.db

import androidx.sqlite.SQLiteConnection

/**
 * Single-argument callback; [type] 0 reads the newest character id with an occupation,
 * any other value returns the iterator of the given sequence.
 */
class CharacterIdLambda(
 @JvmField val type: Int
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                val _connection = p as SQLiteConnection
                // Highest id whose occupation is non-empty; NULL occupations are excluded too, as
                // NULL != '' is not true in SQL.
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare("SELECT id FROM characters WHERE occupation != '' ORDER BY id DESC LIMIT 1")
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        // With no matching row this returns 0, indistinguishable from a stored id
                        // 0.
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> return (p as Sequence<*>).iterator()
        }
    }
}
