/*
 * Does all its work in onViewCreated, in this order: both completion flags are set before the main
 * activity starts, and the current activity finishes after the start.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.load_characters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.generator.state.SettingsStore
import com.garrobex.aidate.databinding.FragmentLoadCharactersBinding
import com.garrobex.aidate.presentation.MainActivity
import com.zipoapps.premiumhelper.PremiumHelper
import org.koin.android.ext.android.get

/**
 * Last onboarding step: marks the intro complete (the premium SDK's flag, and the store flag that
 * SplashActivity reads as onboarding completed) and opens the main screen.
 */
class LoadCharactersFragment : Fragment() {

    private var _binding: FragmentLoadCharactersBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadCharactersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the main activity starts, so whatever it reads already sees the intro as
        // done.
        PremiumHelper.getInstance().isIntroComplete = true
        get<SettingsStore>().setUserCreated()
        val main = Intent(requireContext(), MainActivity::class.java)
            .putExtra("position", 0)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(main)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
