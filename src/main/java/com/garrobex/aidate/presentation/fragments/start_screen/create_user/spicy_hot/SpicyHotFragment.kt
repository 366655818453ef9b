/*
 * Shows the last create-user step and decides where the flow goes next. initView picks which of
 * two button pairs is visible from the createUserPaywallNav remote value. Every button, and the
 * public onButtonClick, runs nextScreen. nextScreen saves the user and then either opens the
 * character-loading screen or shows the paywall, depending on subscription state, two remote
 * config values and the app session number.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user.spicy_hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentSpicyHotBinding
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.garrobex.aidate.presentation.utils.showPaywall
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SpicyHotFragment : Fragment() {

    private var _binding: FragmentSpicyHotBinding? = null
    private val binding get() = _binding!!
    private val viewModel: CreateUserViewModel by activityViewModel()

    private fun initView() {
        with(binding) {
            //init header
            titleSpicyHot.progressCreateUser.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.progress_create_user_5)
            )
            titleSpicyHot.titleCreateUser.text = getString(R.string.title_spicy_hot)
            titleSpicyHot.hintCreateUser.text = getString(R.string.hint_spicy_hot)
            //init bg
            bgSpicyHot.ivCreateUser.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.spicy_hot_image_bg)
            )
            //init btn
            buttonSpicyHot.isVisible = RemoteConfigManager.createUserPaywallNav() != 2L
            textRemainFriend.isVisible = RemoteConfigManager.createUserPaywallNav() != 2L

            buttonSpicyHot2.isVisible = RemoteConfigManager.createUserPaywallNav() == 2L
            buttonRemainFriend.isVisible = RemoteConfigManager.createUserPaywallNav() == 2L
        }
    }

    /**
     * A public entry point that takes the same path as the on-screen buttons.
     */
    fun onButtonClick() = nextScreen()

    private fun nextScreen() {
        // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // The user is saved before any navigation, whichever branch follows.
            viewModel.saveUser()
            // Subscribers, and every user when createUserPaywallNav is 2, go straight to loading
            // characters and never reach the paywall.
            if (viewModel.isUserSubscribed() || RemoteConfigManager.createUserPaywallNav() == 2L) {
                findNavController().navigate(R.id.loadCharactersFragment)
            } else {
                //load onboarding paywall
                when (RemoteConfigManager.showStartingPaywall()) {
                    2L -> {
                        showPaywall(this@SpicyHotFragment, "create_user")
                    }

                    3L -> {
                        // Example: with value 3, session number 1 goes to loadCharactersFragment
                        // and session number 2 shows the paywall.
                        if (viewModel.getAppSessionNumber() <= 1) {
                            findNavController().navigate(R.id.loadCharactersFragment)
                        } else {
                            showPaywall(this@SpicyHotFragment, "create_user")
                        }

                    }

                    else -> {
                        findNavController().navigate(R.id.loadCharactersFragment)
                    }
                }
            }

        }

    }

    private fun setOnClickListeners() {
        with(binding) {
            // All four buttons do the same thing; the two pairs differ only in which one is
            // visible.
            buttonSpicyHot.setOnClickListener {
                nextScreen()
            }

            textRemainFriend.setOnClickListener {
                nextScreen()
            }

            buttonSpicyHot2.setOnClickListener {
                nextScreen()
            }

            buttonRemainFriend.setOnClickListener {
                nextScreen()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpicyHotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setOnClickListeners()
    }
}
