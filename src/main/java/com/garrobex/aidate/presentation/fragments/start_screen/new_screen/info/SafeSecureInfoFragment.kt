/*
 * Shows an info screen whose single button gets a MultiActionClickListener built with this
 * fragment and kind 0. The binding exists only from onCreateView to onDestroyView, and the binding
 * getter throws outside that window.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.MultiActionClickListener
import com.garrobex.aidate.databinding.FragmentSafeSecureInfoBinding

class SafeSecureInfoFragment : Fragment() {

    private var _binding: FragmentSafeSecureInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSafeSecureInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSafeSecureInfo.setOnClickListener(MultiActionClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view tree, since the fragment can outlive its view.
        _binding = null
    }
}
