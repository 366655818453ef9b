/*
 * User sex options with two localized title lookups and a lenient parser for stored strings.
 */
package app.chat.model

import android.content.Context
import com.garrobex.aidate.R

enum class Sex {
    MALE,
    FEMALE,
    OTHER;

    fun title(context: Context): String {
        return when (this) {
            MALE -> context.getString(R.string.boy)
            FEMALE -> context.getString(R.string.girl)
            OTHER -> context.getString(R.string.others)
        }
    }

    /**
     * Differs from title only for OTHER, which uses the other resource instead of others.
     */
    fun titleForUserSex(context: Context): String {
        return when (this) {
            MALE -> context.getString(R.string.boy)
            FEMALE -> context.getString(R.string.girl)
            OTHER -> context.getString(R.string.other)
        }
    }

    companion object {
        // Unknown values fall back to FEMALE.
        fun fromState(state: String): Sex {
            // valueOf is case-sensitive, so "male" also lands on FEMALE.
            return try {
                valueOf(state)
            } catch (e: Throwable) {
                FEMALE
            }
        }
    }
}
