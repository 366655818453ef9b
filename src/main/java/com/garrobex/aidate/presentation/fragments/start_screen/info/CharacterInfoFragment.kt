/*
 * Shows an info screen with one button that is animated through the infiniteAnim helper and, when
 * tapped, opens the roleplay info destination. onCreateView inflates the binding first.
 * onViewCreated then attaches the listener and the animation, so both depend on that order.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentCharacterInfoBinding
import com.lvsmsmvh.infinitelibrary.infiniteAnim

class CharacterInfoFragment : Fragment() {

    private var _binding: FragmentCharacterInfoBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field.
     */
    private val binding get() = _binding!!

    private val anim by infiniteAnim()

    private fun animButton(){
        anim.enlargeSmallOn(binding.buttonCharInfo)
    }

    private fun setClickListeners(){
        binding.buttonCharInfo.setOnClickListener {
            findNavController().navigate(R.id.roleplayInfoFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root itself.
        _binding = FragmentCharacterInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        animButton()
    }
}
