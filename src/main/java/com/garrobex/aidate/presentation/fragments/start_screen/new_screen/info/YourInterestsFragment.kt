/*
 * Asks which gender the user wants to meet. The answer is held in selectedGender, which starts as
 * FEMALE. The Next button gets a FragmentActionClickListener for this fragment with kind 1, and
 * the fragment shares the activity-scoped OnboardingViewModel with the other onboarding screens.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.FragmentActionClickListener
import com.garrobex.aidate.databinding.FragmentYourInterestsBinding
import app.chat.model.Sex
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class YourInterestsFragment : Fragment() {

    private var _binding: FragmentYourInterestsBinding? = null
    private val binding get() = _binding!!

    /** The draft user, shared by the create-user screens of the activity. */
    private val viewModel: OnboardingViewModel by activityViewModel()

    /** The gender the user wants to meet; stored on the filter when Next is tapped. */
    var selectedGender: Sex = Sex.FEMALE

    /**
     * Public accessor for the private delegated property, so code outside this class can reach the
     * shared view model; the first read resolves the activity-scoped instance.
     */
    fun viewModel(): OnboardingViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentYourInterestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same listener type as SpicyMessageFragment's top button, but with kind 1.
        binding.buttonYourInterests.setOnClickListener(FragmentActionClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
