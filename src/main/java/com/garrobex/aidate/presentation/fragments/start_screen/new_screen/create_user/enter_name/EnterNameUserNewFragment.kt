package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.enter_name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import D3.NameNextClickListener
import com.garrobex.aidate.databinding.FragmentEnterNameUserNewBinding
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EnterNameUserNewFragment : Fragment() {

    private var _binding: FragmentEnterNameUserNewBinding? = null
    private val binding get() = _binding!!

    /** The draft user, shared by the create-user screens of the activity. */
    val viewModel: OnboardingViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEnterNameUserNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kinds other than 0 to 3 read the name and sex from this binding and go on to the dating style.
        binding.buttonEnterNameNew.setOnClickListener(NameNextClickListener(4, this, binding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
