/*
 * Shows the character built in the shared generator view model: picture, name, relationship,
 * occupation, and hobbies split from one comma-separated string. Start chat runs onButtonClick. It
 * stores her through the generator off the main thread, clears the view model's character, and
 * opens her chat with the stored entity mapped back to a Character. Regenerate and report go
 * through dispatchers, close asks for confirmation, and a screen_view event is logged each time
 * the view is created.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.generator.observers.GeneratorBaseFragment
import app.handlers.ClickDispatcher
import app.handlers.ScreenActionClickListener
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.databinding.FragmentGeneratorCongratulationBinding
import com.garrobex.aidate.presentation.fragments.generator.adapters.GeneratorHobbyCongratulationAdapter
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The result: her picture, name, role and hobbies; start her chat or generate again. */
class GeneratorCongratulationFragment : GeneratorBaseFragment() {
    var binding: FragmentGeneratorCongratulationBinding? = null

    /**
     * The JVM name keeps this getter from clashing with the inherited viewModel property's own
     * getViewModel.
     */
    @JvmName("requireViewModel")
    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGeneratorCongratulationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // Read once, so later changes to the view model's character do not refresh these views.
        val character = viewModel.character
        Glide.with(this).load(character.avatarUrl).into(b.generatorCongratulationBgImage)
        b.generatorCongratulationGirlName.text = character.name
        b.generatorCongratulationGirlRole.text = character.relationship
        b.generatorCongratulationGirlDesc.text = character.occupation
        b.congratulationHobbyRecycler.adapter =
            GeneratorHobbyCongratulationAdapter(character.hobbies.split(",").map { it.trim() }.filter { it.isNotEmpty() })
        b.generatorStartChatCongratulation.setOnClickListener(ClickDispatcher(this, 14))
        // This is app.common.ClickDispatcher, not the imported app.handlers one. Its kind comes
        // first and its third argument is null.
        b.generatorRegenerateBtn.setOnClickListener(app.common.ClickDispatcher(4, this, null))
        b.generatorIconReport.setOnClickListener(ScreenActionClickListener(this, 15))
        b.congratulationClose.setOnClickListener { navigateBack() }
        logScreen("generator_congratulation")
    }

    /** Start chat: she is stored, then her chat opens. */
    fun onButtonClick() {
        lifecycleScope.launch {
            // The entity is created from the character before clearCharacter runs, and the chat
            // gets the returned entity, so clearing does not touch the argument passed on.
            val entity = withContext(Dispatchers.IO) { viewModel.generator.createCharacter(viewModel.character) }
            viewModel.clearCharacter()
            findNavController().navigate(R.id.chatFragment, bundleOf("character" to entity.toCharacter()))
        }
    }

    /**
     * Leaving from the close button asks for confirmation first.
     */
    fun navigateBack() {
        showConfirmDialog()
    }

    fun logScreen(name: String) {
        // Sends a screen_view analytics event whose screen_name parameter is the given name.
        Firebase.analytics.logEvent("screen_view", bundleOf("screen_name" to name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not held.
        binding = null
    }
}
