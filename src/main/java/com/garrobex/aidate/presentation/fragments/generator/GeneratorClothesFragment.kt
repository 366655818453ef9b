/*
 * Runs step three of the character generator. It wires back through ActionClickListener kind 11
 * and next through MultiActionClickListener kind 5, makes close ask for confirmation, marks
 * progress step 3, and starts GeneratorClothesObserver in the view's lifecycle scope. onNextClick
 * moves on to the relationship step, and onGeneratorDialogListener hands a premium pick to
 * InvokeDispatcher kind 6. The binding exists only while the view does.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.GeneratorClothesObserver
import app.handlers.ActionClickListener
import app.handlers.InvokeDispatcher
import app.handlers.MultiActionClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentGeneratorClothesBinding
import kotlinx.coroutines.launch

/** Step 3 of the generator: her outfit, a preset or her own text. */
class GeneratorClothesFragment : GeneratorBaseFragment() {
    /**
     * Null outside the view's lifetime. The !! in onViewCreated relies on onCreateView having set
     * it.
     */
    var binding: FragmentGeneratorClothesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorClothesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.includeButtonsClothes.generatorBackBtn.setOnClickListener(ActionClickListener(this, 11))
        b.includeButtonsClothes.generatorNextBtn.setOnClickListener(MultiActionClickListener(this, 5))
        b.toolbarClothes.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarClothes.generatorToolbarProgress.showCurrentProgress(3, requireContext())
        // Started in the view's lifecycle scope, so it ends together with the view.
        viewLifecycleOwner.lifecycleScope.launch { GeneratorClothesObserver(arrayListOf()) }
    }

    fun onNextClick() {
        // The navigation action goes from this screen's destination, so it works only while this
        // fragment is the current destination.
        findNavController().navigate(R.id.action_generatorClothesFragment_to_generatorRelationshipFragment)
    }

    /** A premium outfit: the paywall "generator_clothes". */
    fun onGeneratorDialogListener() {
        // Kind 6 is the dispatcher's choice for a premium outfit pick.
        InvokeDispatcher(this, 6).invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view reference outlives the view.
        binding = null
    }
}
