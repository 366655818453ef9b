/*
 * Shows the roleplay info screen of the onboarding: it inflates its layout, keeps the binding
 * while the view exists and binds no click handlers.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrobex.aidate.databinding.FragmentRoleplayInfoNewBinding

class RoleplayInfoNewFragment : Fragment() {

    private var _binding: FragmentRoleplayInfoNewBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRoleplayInfoNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No click edge of this screen survives in the first commit: the button is left unbound.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views once its view is gone.
        _binding = null
    }
}
