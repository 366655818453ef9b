/*
 * Bundles unrelated one-argument callbacks, picked by kind, and casts obj to whatever each branch
 * expects. Kind 0 reads the newest gallery id, kind 1 tests for null, kind 2 builds a string
 * starting with "b", kind 3 collects column 0 of each row as Int, and kind 4 returns a
 * GeneratorOption's value.
 */
package app.character.db

import app.generator.GeneratorOption

class SqlQueryFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    // kind selects which of the bundled callbacks runs
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = obj as P0.a_2
                val statement = connection.g1("SELECT id FROM gallery ORDER BY id DESC LIMIT 1")
                try {
                    // When y() is false, this returns 0 instead of reading column 0.
                    if (statement.y()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Returns true only for a null argument.
            1 -> obj == null
            2 -> {
                val match = obj as Ea.e_2
                "b" + (match.a()[1] as String?) + match.a()[2].toString()
            }
            3 -> {
                val statement = obj as P0.c_2
                // The list grows once per loop pass, so it comes back empty when y() is false on
                // the first check.
                buildList {
                    while (statement.y()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            4 -> {
                val option = obj as GeneratorOption
                option.value
            }
            else -> n9.d_2.a(obj as String)
        }
    }
}
