/*
 * Shows the character info screen of the onboarding; its one behaviour is passing the button's
 * click, with this fragment, to a shared ActionClickListener.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.ActionClickListener
import com.garrobex.aidate.databinding.FragmentCharacterInfoNewBinding

class CharacterInfoNewFragment : Fragment() {

    private var _binding: FragmentCharacterInfoNewBinding? = null
    /**
     * Valid only while the view exists; reading it at any other time throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCharacterInfoNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCharInfoNew.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after the view is destroyed.
        _binding = null
    }
}
