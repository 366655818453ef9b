/*
 * Shows the chat-style choices of user creation. An InvokeDispatcher builds the list once, lazily,
 * and it is shown in a TextItemAdapter whose selections go to a PromptSelectionListener. The
 * button's click goes to a ClickDispatcher. The onboarding view model is held as a Lazy, so it is
 * resolved only when its value is first read.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.model.PromptChoice
import app.handlers.ClickDispatcher
import app.handlers.InvokeDispatcher
import app.handlers.PromptSelectionListener
import app.list.TextItemAdapter
import com.garrobex.aidate.databinding.FragmentBestParametersForPartnerBinding
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BestParametersForPartnerFragment : Fragment() {

    private var _binding: FragmentBestParametersForPartnerBinding? = null
    private val binding get() = _binding!!

    /** The draft user, shared by the create-user screens of the activity. */
    val viewModelLazy: Lazy<OnboardingViewModel> = activityViewModel()

    /** The three chat styles (prompts 1-3), built by the dispatcher from the default prompt strings. */
    @Suppress("UNCHECKED_CAST")
    val promptChoices: List<PromptChoice> by lazy { InvokeDispatcher(this, 0).invoke() as List<PromptChoice> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBestParametersForPartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TextItemAdapter()
        // A new adapter per view, each with its own listener bound to it.
        adapter.listener = PromptSelectionListener(this, adapter)
        binding.rvBestParams.adapter = adapter
        // The choices are lazy: the first view creation builds them, and later ones reuse the same
        // list.
        adapter.submitList(promptChoices)
        binding.buttonBestParams.setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
