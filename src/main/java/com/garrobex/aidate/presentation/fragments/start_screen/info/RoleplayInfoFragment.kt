/*
 * Shows the roleplay info screen and gates its button on subscription status. Subscribed users go
 * on to name entry, and everyone else goes to the start paywall tagged with this screen as the
 * source. The status comes from the Koin-provided CreateUserViewModel when the button is tapped.
 * Views are bound in onCreateView, and the listener and animation are attached in onViewCreated.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentRoleplayInfoBinding
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoleplayInfoFragment : Fragment() {

    private var _binding: FragmentRoleplayInfoBinding? = null
    private val binding get() = _binding!!
    private val anim by infiniteAnim()
    /**
     * Koin resolves this lazily on first access, which here is the first button tap.
     */
    private val viewModel: CreateUserViewModel by viewModel()

    private fun animButton(){
        anim.enlargeSmallOn(binding.buttonRpInfo)
    }

    private fun setClickListeners(){
        binding.buttonRpInfo.setOnClickListener {
            // Checked on every tap rather than once when the view is created.
            if(viewModel.isUserSubscribed()){
                findNavController().navigate(R.id.enterNameFragment)

            }else{
                showPaywall("new_info_screen")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoleplayInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        animButton()
    }

    // Opens the start paywall, passing the screen it was opened from
    fun showPaywall(from: String){
        // The source goes into the navigation arguments under the key "from"; the button handler
        // passes "new_info_screen".
        findNavController().navigate(R.id.startPaywallFragment, bundleOf("from" to from))
    }

}
