/*
 * Base for generator screens: subclasses share one activity-scoped GeneratorViewModel and a
 * confirm-to-leave dialog. Confirming zeroes the regeneration counters, then closeGenerator
 * returns to the main screen's matches tab and clears the character.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import app.dialog.InputDialogs
import com.garrobex.aidate.presentation.fragments.main._navigation.MainScreenNavigation
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class GeneratorBaseFragment: Fragment() {

    val viewModel: GeneratorViewModel by activityViewModel()

    private var dialog: AlertDialog ?= null

    fun closeGenerator() {
        // Inclusive pop removes the generator screens and the existing main entry before it is
        // navigated to again.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()
        lifecycleScope.launch {
            // The block runs only once the fragment is resumed, so a call while paused defers
            // navigation.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().navigate(
                    R.id.mainFragment,
                    bundleOf(
                        "position" to MainScreenNavigation.MATCHES
                    ),
                    navOptions
                )
            }
        }
        // Runs at once, not after the deferred navigation.
        viewModel.clearCharacter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is kept in a field so it is closed with the view.
        dialog?.dismiss()
    }

    fun showCloseGeneratorDialog() {
        dialog = InputDialogs.showInputDialog(
            requireActivity(),
            R.string.leave_generator,
            R.string.leave_generator_desc,
            R.string.leave,
            false,
            onConfirm = {
                viewModel.apply {
                    regenerationCount = 0
                    watchedRegenerateAd = 0
                }
                closeGenerator()
            },
            onCancel = {},
            initialText = null
        )
    }
}
