/*
 * Two audience options, each carrying two position numbers and a title read from Android string
 * resources.
 */
package app.chat.model

import android.content.Context
import com.garrobex.aidate.R

enum class Audience(val pos: Int, val arrayPos: Int) {
    NONE(1, 0),
    GIRL(2, 1);

    fun title(context: Context): String {
        return when (this) {
            GIRL -> context.getString(R.string.girls)
            NONE -> context.getString(R.string.none)
        }
    }
}
