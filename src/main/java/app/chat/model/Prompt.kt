/*
 * Three prompt options, each mapped by an exhaustive when to a localized string resource; the
 * empty companion lets extensions attach to it.
 */
package app.chat.model

import android.content.Context
import com.garrobex.aidate.R

enum class Prompt {
    PROMPT1,
    PROMPT2,
    PROMPT3;

    fun title(context: Context): String {
        return when (this) {
            PROMPT1 -> context.getString(R.string.support_in_tough_times)
            PROMPT2 -> context.getString(R.string.open_from_saying)
            PROMPT3 -> context.getString(R.string.celebrate_achievements)
        }
    }

    companion object
}
