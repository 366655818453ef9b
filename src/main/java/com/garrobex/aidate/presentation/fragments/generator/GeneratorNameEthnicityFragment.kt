/*
 * Runs the first generator step, name and ethnicity. On view creation it keeps the shared
 * character's name or gives it a random one, and shows it. It binds the name field and the
 * regenerate, next and close buttons, shows progress 0, registers a global layout listener on the
 * root and starts two collectors. A free ethnicity choice stores its title and prompt in the
 * character and loads its picture as the background with Glide; a paid one opens the paywall with
 * the source "generator_ethnicity". onDestroyView dismisses any name dialog, removes the layout
 * listener and drops the binding.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dispatch.ActionInvoker
import app.generator.observers.AvailabilityCheckCollector
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.NameEthnicityLayoutListener
import app.generator.observers.NameEthnicityObserveCollector
import app.handlers.ActionClickListener
import app.handlers.FragmentActionClickListener
import app.handlers.MultiActionClickListener
import com.bumptech.glide.Glide
import com.garrobex.aidate.databinding.FragmentGeneratorNameEthnicityBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Step 0 of the generator: her name and ethnicity. */
class GeneratorNameEthnicityFragment : GeneratorBaseFragment() {
    var binding: FragmentGeneratorNameEthnicityBinding? = null
    /** The chosen ethnicity's picture, passed on to the next step as "bgSrc". */
    var backgroundSource: String? = null
    var nameDialog: AlertDialog? = null
    /**
     * Kept so onDestroyView can remove this same instance from the observer.
     */
    private var layoutListener: NameEthnicityLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorNameEthnicityBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActionInvoker(this, 10).invoke()
        val b = binding!!
        // A name already set, for example on coming back to this step, is kept; only an empty one
        // is replaced.
        if (viewModel.character.name.isEmpty()) viewModel.character.name = randomName()
        b.generatorEtNameEthnicity.text = viewModel.character.name
        b.generatorEtNameEthnicity.setOnClickListener(MultiActionClickListener(this, 7))
        b.generatorRegenerateName.setOnClickListener(FragmentActionClickListener(this, 12))
        b.generatorNextBtnNameEthnicity.setOnClickListener(ActionClickListener(this, 14))
        b.toolbarNameEthnicity.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarNameEthnicity.generatorToolbarProgress.showCurrentProgress(0, requireContext())
        layoutListener = NameEthnicityLayoutListener(this, b.root, Ref.BooleanRef())
        b.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Both collectors run on the fragment's lifecycleScope, not the view's, so they keep
        // running until the fragment itself is destroyed.
        lifecycleScope.launch(block = AvailabilityCheckCollector(this))
        lifecycleScope.launch(block = NameEthnicityObserveCollector(this, arrayListOf()))
    }

    fun onItemFreeSelected(link: String, title: String, prompt: String) {
        viewModel.character.ethnicity = title
        viewModel.character.ethnicityPrompt = prompt
        backgroundSource = link
        // Skipped when the view is gone; Glide.with(this) ties the load to this fragment's
        // lifecycle.
        binding?.let { Glide.with(this).load(backgroundSource).into(it.generatorIvBgNameEthnicity) }
    }

    fun onItemPaySelected() {
        showPaywall(this, "generator_ethnicity")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nameDialog?.dismiss()
        // The listener went to the window's observer when the view was attached; it goes with the view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding = null
    }

    companion object {
        private val names = listOf("Mia", "Emma", "Sofia", "Luna", "Chloe", "Ava", "Lily", "Nora", "Zoe", "Aria")

        /**
         * Picks one of the ten names uniformly; the list is never empty, so random() cannot throw.
         */
        fun randomName(): String = names.random()
    }
}
