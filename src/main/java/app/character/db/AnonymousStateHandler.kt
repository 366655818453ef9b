/*
 * Bundles unrelated callbacks behind one Function1 and picks one by kind. Kind 0 checks for a
 * gallery image URL on a SQLite connection. Kind 1 calls a stored lambda. Any other kind reacts to
 * a GeneratorViewModel state by updating a GeneratorCreatingGirlFragment. The target field carries
 * what each branch needs (the URL, the lambda or the fragment), and obj carries the call's
 * argument. Both must match the kind, or the casts throw ClassCastException.
 */
package app.character.db

import android.content.Context
import android.util.Log
import androidx.sqlite.SQLiteConnection
import com.garrobex.aidate.data.showToast
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCreatingGirlFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorViewModel

class AnonymousStateHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    // kind selects which of the bundled callbacks runs
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val imageUrl = target as String
                val connection = obj as SQLiteConnection
                // EXISTS yields 1 or 0, so this branch returns true only when a gallery row with
                // this imageUrl is present. When step() gives no row, the result is false.
                val statement = connection.prepare("SELECT EXISTS (SELECT * FROM gallery WHERE imageUrl = ? LIMIT 1)")
                try {
                    statement.bindText(1, imageUrl)
                    if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    statement.close()
                }
            }
            1 -> (target as () -> Any?).invoke()
            else -> {
                // Every kind other than 0 and 1 ends up here, so obj must be a
                // GeneratorViewModel.State. Idle and Loading never touch target, so the fragment
                // cast happens only for the remaining states.
                val state = obj as GeneratorViewModel.State
                when (state) {
                    is GeneratorViewModel.State.Idle -> Log.d("tag_vm", "Idle")
                    is GeneratorViewModel.State.Loading -> {
                        // nothing to show while loading
                    }
                    else -> {
                        val fragment = target as GeneratorCreatingGirlFragment
                        when (state) {
                            is GeneratorViewModel.State.Loaded -> {
                                // Each Loaded state moves a negative regenerationCount one step
                                // toward zero, for example from -2 to -1. A count of zero or more
                                // is left unchanged.
                                if (fragment.viewModel.regenerationCount < 0) {
                                    fragment.viewModel.regenerationCount++
                                }
                                // The progressJob is cancelled, if one is set, before the loaded
                                // result is applied.
                                fragment.viewModel.progressJob?.cancel()
                                Log.d("tag_vm", "Loaded")
                                val draft = fragment.viewModel.character
                                // The loaded content is written into the view model's character as
                                // avatarUrl before onLoaded runs, so onLoaded already sees the new
                                // URL.
                                draft.avatarUrl = state.response.content
                                fragment.onLoaded()
                            }
                            is GeneratorViewModel.State.Failed -> {
                                Log.d("tag_vm", "Failed = " + state.response.content)
                                // requireContext throws when the fragment has no context. The
                                // catch skips only the toast, and onFailed still runs afterwards.
                                try {
                                    val context: Context = fragment.requireContext()
                                    showToast(context, state.response.content)
                                } catch (e: Exception) {
                                    // the fragment may already be detached
                                }
                                fragment.onFailed()
                            }
                            is GeneratorViewModel.State.Timeout -> {
                                Log.d("tag_vm", "Timeout")
                                // This follows the same pattern as Failed, but the toast text
                                // comes from a string resource instead of the response.
                                try {
                                    val context: Context = fragment.requireContext()
                                    val message = fragment.getString(R.string.text_request_time_out)
                                    showToast(context, message)
                                } catch (e: Exception) {
                                    // the fragment may already be detached
                                }
                                fragment.onFailed()
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // The state branch always returns Unit, whichever state arrived.
                Unit
            }
        }
    }
}
