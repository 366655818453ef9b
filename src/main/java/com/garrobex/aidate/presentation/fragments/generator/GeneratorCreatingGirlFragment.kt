/*
 * Shows the wait while the generator produces her picture, with a premium note visible only for
 * premium users. The view model's state is collected while the view is at least STARTED, and every
 * non-progress state is passed to AnonymousStateHandler kind 2. That handler leads to onLoaded or
 * onFailed. Both reset the state to Idle before leaving: onLoaded moves on to the result screen,
 * and onFailed cancels both generation jobs and pops back.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.character.db.AnonymousStateHandler
import app.generator.observers.CreatingGirlStateObserver
import app.generator.observers.GeneratorBaseFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentGeneratorCreatingGirlBinding
import kotlinx.coroutines.launch

/** The waiting screen while her picture is generated. */
class GeneratorCreatingGirlFragment : GeneratorBaseFragment() {
    var binding: FragmentGeneratorCreatingGirlBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorCreatingGirlBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium is checked once when the view is made.
        binding!!.generatorCreatingPremiumText.visibility = if (viewModel.hasPremium()) View.VISIBLE else View.GONE
        viewLifecycleOwner.lifecycleScope.launch { CreatingGirlStateObserver() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts over each time it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The handler knows the five states of its version: the progress ticks have no view here, and
                // a progress run out without a result (Empty) is its Timeout.
                viewModel.state.collect {
                    // A new handler is built for each collected state.
                    if (it !is GeneratorViewModel.State.Progress) AnonymousStateHandler(this@GeneratorCreatingGirlFragment, 2)
                        .invoke(if (it is GeneratorViewModel.State.Empty) GeneratorViewModel.State.Timeout else it)
                }
            }
        }
    }

    fun onLoaded() {
        // Resetting first means any collector that starts later sees Idle instead of this finished
        // result.
        viewModel.state.value = GeneratorViewModel.State.Idle
        findNavController().navigate(R.id.action_generatorCreatingGirlFragment_to_generatorCongratulationFragment)
    }

    fun onFailed() {
        viewModel.state.value = GeneratorViewModel.State.Idle
        navigateBack()
    }

    /** Back (and a failure) stops the generation and returns to the summary. */
    fun navigateBack() {
        // Both jobs are cancelled before leaving. A null job is skipped by the safe call.
        viewModel.progressJob?.cancel()
        viewModel.generationJob?.cancel()
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
