/*
 * Shows the welcome screen of user creation; its button's click is handed, with this fragment, to
 * a ClickDispatcher.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.ClickDispatcher
import com.garrobex.aidate.databinding.FragmentWelcomeUserBinding

class WelcomeUserFragment : Fragment() {

    private var _binding: FragmentWelcomeUserBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWelcomeUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any disc above 21 navigates from the welcome screen to the start paywall.
        binding.buttonWelcomeUser.setOnClickListener(ClickDispatcher(this, 22))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after its view is destroyed.
        _binding = null
    }
}
