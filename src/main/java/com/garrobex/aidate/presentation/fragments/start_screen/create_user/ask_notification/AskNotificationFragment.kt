/*
 * Onboarding step that asks for notification permission, then moves on to spicyHotFragment
 * whatever the user answers. It shares CreateUserViewModel with the activity, hands the system
 * permission prompt to it, and chooses one of two button pairs from the createUserPaywallNav
 * remote config value. The binding is created in onCreateView and must exist before onViewCreated
 * runs initView and setOnClickListeners, since both read it.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentAskNotificationBinding
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AskNotificationFragment : Fragment() {

    private lateinit var binding: FragmentAskNotificationBinding
    private val viewModel: CreateUserViewModel by activityViewModel()

    /**
     * Public entry point that wraps a callback returning any value into the Unit callback the
     * private method expects. The value onClose returns is thrown away.
     */
    fun requestNotificationPermission(onClose: () -> Any?) = askNotificationPermission { onClose() }

    /**
     * The callback runs directly below API 33 or when POST_NOTIFICATIONS is already granted.
     * Otherwise it is passed to the view model's system-dialog request and is not called here.
     */
    private fun askNotificationPermission(onClosePermissionDialog: () -> Unit) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onClosePermissionDialog()
            return
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) onClosePermissionDialog()
        else {
            viewModel.askNotificationSystemDialog(this, onClosePermissionDialog)
            return
        }
    }

    private fun initView() {
        binding.titleAskNotif.apply {
            progressCreateUser.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.progress_create_user_4))
            titleCreateUser.text = getString(R.string.title_ask_notif)
            hintCreateUser.text = getString(R.string.hint_ask_notif)
        }
        binding.bgAskNotif.ivCreateUser.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ask_notif_image_bg
            )
        )
        // If the value is 2, buttonAskNotif2 and buttonDontCare are shown. Any other value shows
        // buttonAskNotif and textDontCare, so only one pair is visible for a given value.
        binding.buttonAskNotif.isVisible = RemoteConfigManager.createUserPaywallNav() != 2L
        binding.textDontCare.isVisible = RemoteConfigManager.createUserPaywallNav() != 2L
        binding.buttonAskNotif2.isVisible = RemoteConfigManager.createUserPaywallNav() == 2L
        binding.buttonDontCare.isVisible = RemoteConfigManager.createUserPaywallNav() == 2L
    }

    /**
     * Both pairs lead to the same destination. The ask buttons navigate only through the
     * permission step's callback, while the decline controls navigate at once without asking.
     */
    private fun setOnClickListeners() {
        binding.buttonAskNotif.setOnClickListener {
            askNotificationPermission {
                findNavController().navigate(R.id.spicyHotFragment)
            }
        }
        binding.textDontCare.setOnClickListener {
            findNavController().navigate(R.id.spicyHotFragment)
        }
        binding.buttonAskNotif2.setOnClickListener {
            askNotificationPermission {
                findNavController().navigate(R.id.spicyHotFragment)
            }
        }
        binding.buttonDontCare.setOnClickListener { findNavController().navigate(R.id.spicyHotFragment) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAskNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setOnClickListeners()
    }
}
