/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 opens a text-input dialog, limited
 * to 100 characters, for custom clothes on a clothes fragment. Any other kind passes an activity
 * and a callback to an ActivityLauncher. The untyped fields are cast according to kind, so callers
 * must supply matching objects or the casts throw ClassCastException.
 */
package app.generator.observers

import androidx.appcompat.app.AppCompatActivity
import callbacks.TargetAction
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import app.adapters.ListPromptAdapter
import app.dialog.InputDialogs
import launchers.ActivityLauncher

class ClothesDialogAction(
    private val owner: Any,
    private val config: Any,
    private val data: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as GeneratorClothesFragment
                val context = fragment.requireActivity()
                // The current clothes are prefilled only when custom clothes text is set;
                // otherwise the dialog receives null.
                val clothesText =
                    if (fragment.viewModel.character.customClothesText.isNotEmpty()) fragment.viewModel.character.clothes else null
                val adapter = data as ListPromptAdapter
                InputDialogs.showInputDialog(
                    context,
                    R.string.enter_text,
                    R.string.clothes_invalid_text,
                    R.string.ok,
                    true,
                    ClothesInputListener(
                        fragment,
                        config as ArrayList<*>,
                        adapter,
                        0,
                    ),
                    TargetAction(adapter, 10),
                    clothesText,
                    maxLength = 100,
                )
            }

            else -> {
                // For any kind other than 0, owner must be an ActivityLauncher, config the
                // activity and data the callback; the cast of data is unchecked.
                @Suppress("UNCHECKED_CAST")
                (owner as ActivityLauncher).launch(config as AppCompatActivity, data as () -> Unit)
            }
        }
    }
}
