/*
 * Base class for the generator step fragments. It resolves a single GeneratorViewModel through
 * Koin from the activity's ViewModelStore and offers a dialog that asks the user to confirm
 * leaving. Confirming resets the regeneration counters and the character, then navigates to the
 * main screen once the fragment is resumed. The dialog reference is kept so that onDestroyView can
 * dismiss it.
 */
package app.generator.observers

import android.app.AlertDialog
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelStoreOwner
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorViewModel
import app.dialog.InputDialogs
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
abstract class GeneratorBaseFragment : Fragment() {

    // Shared with the hosting activity so every generator step sees the same state
    val viewModel: GeneratorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy is unsynchronized and calls requireActivity, so first access must happen on one
        // thread while the fragment is attached.
        val owner: ViewModelStoreOwner = requireActivity()
        val viewModelStore = owner.viewModelStore
        // Uses the activity's creation extras when it is a ComponentActivity and the fragment's
        // own extras otherwise.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            GeneratorViewModel::class,
            viewModelStore,
            extras = extras,
            scope = getKoinScope(),
        )
    }
    private var dialog: AlertDialog? = null

    fun showConfirmDialog() {
        dialog = InputDialogs.showInputDialog(
            requireActivity(),
            R.string.are_you_sure_leave_generator,
            R.string.yes,
            R.string.no,
            false,
            {
                viewModel.regenerationCount = 0
                viewModel.watchedRegenerateAd = 0
                viewModel.clearCharacter()
                // setPopUpTo with inclusive true pops the existing main entry and everything above
                // it before navigating.
                lifecycleScope.launch { closeGenerator(NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()) }
            },
            {},
            null,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a dialog that is still showing so it does not outlive the fragment's view.
        dialog?.dismiss()
    }

}
