/*
 * Runs the hobbies step of the character generator. It inflates the view binding, binds the back,
 * next and close buttons, shows progress 7 and starts a hobbies collector. onHobbyClicked keeps
 * the latest chosen items, and onSelectionChanged keeps their count and shows it as "n/3".
 * onNextClick then copies the chosen titles and prompts into the shared view model's character and
 * navigates to the summary. The binding exists only between onCreateView and onDestroyView, so the
 * callbacks that touch it use safe calls.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.character.model.ItemHobbiesGenerator
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.HobbiesObserveCollector
import app.handlers.ActionClickListener
import app.handlers.MultiActionClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentGeneratorHobbiesBinding
import kotlinx.coroutines.launch

/** Step 7 of the generator: up to three hobbies. */
class GeneratorHobbiesFragment : GeneratorBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated relies on it being set.
     */
    var binding: FragmentGeneratorHobbiesBinding? = null
    var selectedCount = 0
    /**
     * Replaced as a whole by onHobbyClicked; if Next comes before any call, both character strings
     * become empty.
     */
    private var selected: List<ItemHobbiesGenerator> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorHobbiesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.includeButtonsHobbies.generatorBackBtn.setOnClickListener(ActionClickListener(this, 13))
        b.includeButtonsHobbies.generatorNextBtn.setOnClickListener(MultiActionClickListener(this, 6))
        b.toolbarHobbies.generatorToolbarClose.setOnClickListener { showConfirmDialog() }
        b.toolbarHobbies.generatorToolbarProgress.showCurrentProgress(7, requireContext())
        // Launched on viewLifecycleOwner's scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = HobbiesObserveCollector(this, arrayListOf()))
    }

    fun onHobbyClicked(items: List<ItemHobbiesGenerator>) {
        selected = items
    }

    fun onSelectionChanged(count: Int) {
        selectedCount = count
        binding?.generatorSelectedCountsHobbies?.text = "$count/3"
    }

    fun onNextClick() {
        // Titles and prompts are joined in the same item order, so Music and Yoga give "Music,
        // Yoga".
        viewModel.character.hobbies = selected.joinToString(", ") { it.title }
        viewModel.character.hobbiesPrompt = selected.joinToString(", ") { it.prompt }
        findNavController().navigate(R.id.action_generatorHobbiesFragment_to_generatorSummaryFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
