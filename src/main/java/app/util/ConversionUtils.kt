/*
 * Small conversion helpers for booleans, time spans and string lists.
 */
package app.util

open class ConversionUtils {

    fun booleanToString(value: Boolean): String {
        return if (value) "true" else "false"
    }

    fun calculateDuration(endTime: Long, startTime: Long): Long {
        return when {
            // A zero on either side means that time was never set, so the result is 0.
            startTime != 0L && endTime != 0L -> endTime - startTime
            else -> 0
        }
    }

    fun listToCsv(list: List<String>): String {
        // Uses the default ", " separator: ["a", "b"] gives "a, b".
        return list.joinToString(transform = { it })
    }
}
