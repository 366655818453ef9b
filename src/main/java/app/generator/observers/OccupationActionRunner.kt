/*
 * Runs one of two actions chosen by type. Type 0 treats its arguments as an occupation fragment,
 * an item list and that list's adapter, and opens an input dialog whose result goes to
 * ResultDispatcher with mode 2. Any other type forwards to an ActivityActionHandler.
 */
package app.generator.observers

import actions.ActivityActionHandler
import androidx.appcompat.app.AppCompatActivity
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import app.adapters.ListPromptAdapter
import app.character.model.SimpleItemGenerator
import app.dialog.InputDialogs
import app.character.sync.ResultDispatcher
import java.util.ArrayList

class OccupationActionRunner(
    private val target: Any,
    private val argument: Any,
    private val extra: Any,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Any type other than 0 takes the else branch; the casts in either branch throw
        // ClassCastException when target or argument has a different type.
        when (type) {
            0 -> {
                val fragment = target as GeneratorOccupationFragment
                val activity = fragment.requireActivity()
                // The current occupation is prefilled only when an occupation prompt is set;
                // otherwise the dialog gets null.
                val s = if (fragment.viewModel.character.occupationPrompt.isNotEmpty()) {
                    fragment.viewModel.character.occupation
                } else null
                val adapter = extra as ListPromptAdapter
                // The lambda passed after the dispatcher refreshes the whole adapter with
                // notifyDataSetChanged.
                InputDialogs.showInputDialog(
                    activity,
                    2132017350,
                    2132017349,
                    2132017932,
                    true,
                    ResultDispatcher(
                        fragment,
                        argument as ArrayList<SimpleItemGenerator>,
                        adapter,
                        2
                    ),
                    { adapter.notifyDataSetChanged() },
                    s
                )
            }
            else -> {
                (target as ActivityActionHandler).handle(argument as AppCompatActivity, extra as () -> Unit)
            }
        }
    }
}
