/*
 * Shows the congratulation screen of user creation; its only behaviour is a click on the button,
 * passed with this fragment to a shared FragmentActionClickListener.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.FragmentActionClickListener
import com.garrobex.aidate.databinding.FragmentCongratulationUserBinding

class CongratulationUserFragment : Fragment() {

    private var _binding: FragmentCongratulationUserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCongratulationUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCongratsUser.setOnClickListener(FragmentActionClickListener(this, 18))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after its view is destroyed.
        _binding = null
    }
}
