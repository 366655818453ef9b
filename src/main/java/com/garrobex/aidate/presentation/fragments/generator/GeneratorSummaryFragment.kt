/*
 * Shows the last generator step from the shared character: name, ethnicity and relationship each
 * in their own field, the other choices in one comma-separated line. Back, next and close are
 * bound to shared handlers, and Create runs through a click dispatcher. startGeneration is reached
 * directly or through onContinue once premium is active; it starts the view model's generation and
 * then opens the creating screen.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.auth.types.hasPremium
import app.generator.observers.GeneratorBaseFragment
import app.handlers.ActionClickListener
import app.handlers.ClickDispatcher
import app.handlers.FragmentActionClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentGeneratorSummaryBinding

/** Step 8 of the generator: the choices at a glance, and Create. */
class GeneratorSummaryFragment : GeneratorBaseFragment() {
    var binding: FragmentGeneratorSummaryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorSummaryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val character = viewModel.character
        b.generatorSummaryName.text = character.name
        b.generatorSummaryEthnicity.text = character.ethnicity
        b.generatorSummaryRelationship.text = character.relationship
        // Empty choices are dropped, while age always yields text: age 23, bodyType "Slim" and an
        // empty faceStyle start the line as "23, Slim".
        b.tvGeneratorDescSummary.text = listOf(character.age.toString(), character.bodyType, character.faceStyle,
            character.hairStyle, character.hairColor, character.clothes, character.occupation, character.personality,
            character.hobbies).filter { it.isNotEmpty() }.joinToString(", ")
        b.includeButtonsSummary.generatorBackBtn.setOnClickListener(FragmentActionClickListener(this, 15))
        b.includeButtonsSummary.generatorNextBtn.setOnClickListener(ActionClickListener(this, 16))
        b.toolbarSummary.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarSummary.generatorToolbarProgress.showCurrentProgress(8, requireContext())
    }

    /** Create: premium users generate, the others see the paywall "generator_summary". */
    fun onButtonClick() {
        ClickDispatcher(this, 17).onClick(binding?.includeButtonsSummary?.generatorNextBtn)
    }

    /** Back from the paywall: a user who bought premium goes on to the generation. */
    fun onContinue() {
        if (hasPremium()) startGeneration()
    }

    fun startGeneration() {
        // generate sets the state to Loading before it returns, so the creating screen opens on a
        // loading state rather than Idle.
        viewModel.generate()
        findNavController().navigate(R.id.action_generatorSummaryFragment_to_generatorCreatingGirlFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment holds none after its view is destroyed.
        binding = null
    }
}
