package app.character.sync

import app.common.ValueHolder
import app.contest.ContestManager
import app.logging.Logger

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager

/**
 * Shared callback whose behaviour is picked by [action]:
 * 0 logs a finished removal, 1 resolves a held value, 2 logs a finished contest,
 * anything else hides the soft keyboard of the given activity.
 */
class ActionFunction(
    val action: Int
) : Function1<Any?, Any?> {

    /**
     * The cast at the start of each branch throws ClassCastException when value is not of that
     * branch's type.
     */
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                value as Void?
                Log.d("test_tag", "success removeMatchedCharacter" )
            }
            1 -> {
                value as ValueHolder
                return value.resolve()
            }
            2 -> {
                value as ContestManager.Result
                Logger.log("On contest done. Code: ${value.code} Message: ${value.message}")
            }
            else -> {
                // Every action other than 0, 1 and 2 lands here, so value must be an Activity.
                value as Activity
                val imm = value.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                // With no focused view the token is null.
                imm.hideSoftInputFromWindow(value.currentFocus?.windowToken, 0)
            }
        }
        // Only action 1 returns a value; the rest return Unit.
        return Unit
    }

}
