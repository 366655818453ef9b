/*
 * Runs step two of the character generator. It wires back through ScreenActionClickListener kind
 * 16 and next through ActionClickListener kind 12, makes close ask for confirmation, marks
 * progress step 2, and runs HairFaceObserveCollector as the coroutine body in the view's lifecycle
 * scope. onButtonClick replays the next button's click through ClickDispatcher kind 15. A paid
 * choice leads to the paywall placement "generator_hair_face". The binding exists only while the
 * view does.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.HairFaceObserveCollector
import app.handlers.ActionClickListener
import app.handlers.ClickDispatcher
import app.handlers.ScreenActionClickListener
import com.garrobex.aidate.databinding.FragmentGeneratorHairFaceBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import kotlinx.coroutines.launch

/** Step 2 of the generator: face style, hair style and hair colour. */
class GeneratorHairFaceFragment : GeneratorBaseFragment() {
    var binding: FragmentGeneratorHairFaceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorHairFaceBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.includeButtonsHairFace.generatorBackBtn.setOnClickListener(ScreenActionClickListener(this, 16))
        b.includeButtonsHairFace.generatorNextBtn.setOnClickListener(ActionClickListener(this, 12))
        b.toolbarHairFace.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarHairFace.generatorToolbarProgress.showCurrentProgress(2, requireContext())
        // The collector itself is the launched block, given this fragment and three empty lists,
        // and it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = HairFaceObserveCollector(this, arrayListOf(), arrayListOf(), arrayListOf()))
    }

    fun onButtonClick() {
        // Uses binding?., so after onDestroyView the dispatcher receives null instead of this line
        // throwing.
        ClickDispatcher(this, 15).onClick(binding?.includeButtonsHairFace?.generatorNextBtn)
    }

    fun onItemPaySelected() {
        // The placement name tells the paywall which screen opened it.
        showPaywall(this, "generator_hair_face")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not held.
        binding = null
    }
}
