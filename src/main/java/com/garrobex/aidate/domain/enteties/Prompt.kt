/*
 * Lists three prompt options, maps each to a localized title and parses stored names back into a
 * value.
 */
package com.garrobex.aidate.domain.enteties

import android.content.Context
import com.garrobex.aidate.R

enum class Prompt {
    PROMPT1,
    PROMPT2,
    PROMPT3;

    /**
     * Reads the title through the given Context, so the text follows that context's locale
     * resources.
     */
    fun title(context: Context): String {
        return when (this) {
            PROMPT1 -> {
                context.getString(R.string.prompt1_title)
            }
            PROMPT2 -> {
                context.getString(R.string.prompt2_title)
            }
            PROMPT3 -> {
                context.getString(R.string.prompt3_title)
            }
        }
    }

    companion object {
        fun from(state: String): Prompt {
            // valueOf needs the exact constant name, so an unknown or differently cased string
            // throws and falls back to PROMPT1; for example, "prompt2" yields PROMPT1.
            return try {
                valueOf(state)
            } catch (throwable: Throwable) {
                PROMPT1
            }
        }
    }
}
