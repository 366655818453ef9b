/*
 * Runs step one of the character generator. It loads the background picture passed as "bgSrc",
 * wires the back, next and close buttons, marks progress step 1, and starts the base class's
 * observeViewModel in the view's lifecycle scope. The next button goes through ClickDispatcher
 * kind 13, while onButtonClick replays a click on that same button through
 * ScreenActionClickListener kind 14. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.generator.observers.GeneratorAgeBodyFragmentArgs
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.observeViewModel
import app.handlers.ClickDispatcher
import app.handlers.FragmentActionClickListener
import app.handlers.ScreenActionClickListener
import com.bumptech.glide.Glide
import com.garrobex.aidate.databinding.FragmentGeneratorAgeBodyBinding
import kotlinx.coroutines.launch

/** Step 1 of the generator: her age and body type, over the ethnicity's picture. */
class GeneratorAgeBodyFragment : GeneratorBaseFragment() {
    /**
     * Null outside the view's lifetime, so the !! reads below require a live view.
     */
    var binding: FragmentGeneratorAgeBodyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorAgeBodyBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // orEmpty keeps a missing "bgSrc" argument from reaching the args as null.
        val args = GeneratorAgeBodyFragmentArgs(arguments?.getString("bgSrc").orEmpty())
        Glide.with(this).load(args.bgSrc).into(b.generatorIvBgAgeBody)
        b.includeButtonsAgeBody.generatorBackBtn.setOnClickListener(FragmentActionClickListener(this, 11))
        b.includeButtonsAgeBody.generatorNextBtn.setOnClickListener(ClickDispatcher(this, 13))
        // Closing asks for confirmation through the base class instead of leaving at once.
        b.toolbarAgeBody.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarAgeBody.generatorToolbarProgress.showCurrentProgress(1, requireContext())
        // Tied to the view's lifecycle scope, so the observation ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeViewModel(arrayListOf(), arrayListOf()) }
    }

    /**
     * Needs a live view: binding!! throws once onDestroyView has cleared it.
     */
    fun onButtonClick() {
        ScreenActionClickListener(this, 14).onClick(binding!!.includeButtonsAgeBody.generatorNextBtn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view's hierarchy is not kept by this fragment.
        binding = null
    }
}
