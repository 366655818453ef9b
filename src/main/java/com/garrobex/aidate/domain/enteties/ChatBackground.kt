/*
 * Enumerates chat background choices, each carrying two integer positions, and resolves a
 * localized title string per constant.
 */
package com.garrobex.aidate.domain.enteties

import android.content.Context
import com.garrobex.aidate.R

enum class ChatBackground(
    val pos: Int,
    val arrayPos: Int,
) {
    NONE(pos = 1, arrayPos = 0),
    GIRL(pos = 2, arrayPos = 1),
    ;

    /**
     * The exhaustive when means any added constant needs its own title branch.
     */
    fun title(context: Context): String {
        return when (this) {
            NONE -> context.getString(R.string.none)
            GIRL -> context.getString(R.string.girl)
        }
    }
}
