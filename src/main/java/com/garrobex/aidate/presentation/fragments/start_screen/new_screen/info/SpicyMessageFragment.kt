/*
 * Runs a yes/no questionnaire inside one fragment. SpicyMessageViewModel holds the current step,
 * so the step survives recreation. onOptionSelected picks the next step, commits it to the view
 * model and redraws through showScreen. When notification permission is needed, the move is handed
 * as a continuation to the activity-scoped CreateUserViewModel and runs after the system prompt.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.handlers.FragmentActionClickListener
import app.handlers.ScreenActionClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentSpicyMessageBinding
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One screen with four inner steps, in the order MainActivity's back handler walks back:
 * SPICY_SCREEN, PROVOCATIVE_SCREEN, CAN_GIRL_MESSAGE_YOU (only API 33+ without POST_NOTIFICATIONS),
 * MORE_THEN_JUST_FRIEND.
 */
class SpicyMessageFragment : Fragment() {

    /**
     * Each step carries the string resource used as its title. The declaration order matches the
     * forward path in onOptionSelected.
     */
    enum class Screen(val title: Int) {
        SPICY_SCREEN(R.string.title_spicy_screen),
        PROVOCATIVE_SCREEN(R.string.title_provocative_screen),
        CAN_GIRL_MESSAGE_YOU(R.string.title_can_girl_message_you),
        MORE_THEN_JUST_FRIEND(R.string.title_more_then_just_friend),
    }

    private var _binding: FragmentSpicyMessageBinding? = null
    private val binding get() = _binding!!

    /**
     * This view model is scoped to this fragment, so the step is kept per fragment and is not
     * shared with other screens of the activity.
     */
    val viewModel: SpicyMessageViewModel by viewModels()
    private val createUserViewModel: CreateUserViewModel by activityViewModel()

    /**
     * Only the title changes per step; both buttons are reset to the same yes and no labels each
     * time.
     */
    fun showScreen(screen: Screen) {
        binding.titleSpicyMessage.setText(screen.title)
        binding.buttonSpicyMessage.setText(R.string.yes)
        binding.buttonBottomSpicyMessage.setText(R.string.no)
    }

    /**
     * Top button (true, true) or bottom button (false, false). On CAN_GIRL_MESSAGE_YOU the first
     * asks for the notification permission before going on; every step then moves to the next one.
     */
    fun onOptionSelected(accepted: Boolean, askPermission: Boolean) {
        // Maps the current step to the next one. For example, from SPICY_SCREEN either answer
        // leads to PROVOCATIVE_SCREEN.
        val next = when (viewModel.currentScreen) {
            Screen.SPICY_SCREEN -> Screen.PROVOCATIVE_SCREEN
            // A check result other than 0 (PERMISSION_GRANTED) on API 33+ inserts the permission
            // step. Below API 33, or when the permission is already granted, the flow goes
            // straight to MORE_THEN_JUST_FRIEND.
            Screen.PROVOCATIVE_SCREEN ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != 0
                ) Screen.CAN_GIRL_MESSAGE_YOU else Screen.MORE_THEN_JUST_FRIEND
            Screen.CAN_GIRL_MESSAGE_YOU -> Screen.MORE_THEN_JUST_FRIEND
            // The last step has no successor, so a tap there returns before anything is stored or
            // redrawn.
            Screen.MORE_THEN_JUST_FRIEND -> return
        }
        // Stores the step first, then redraws. The null check lets this run without a view, for
        // example if the permission callback arrives after onDestroyView; in that case
        // onViewCreated draws the stored step later.
        val goOn = {
            viewModel.updateScreen(next)
            if (_binding != null) showScreen(next)
        }
        // currentScreen has not been updated yet, so this tests the step being left. Only a yes on
        // CAN_GIRL_MESSAGE_YOU with askPermission set shows the system prompt; any other answer
        // moves on at once.
        if (viewModel.currentScreen == Screen.CAN_GIRL_MESSAGE_YOU && accepted && askPermission) {
            createUserViewModel.askNotificationSystemDialog(this, goOn)
        } else goOn()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpicyMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the stored step, so a rebuilt view resumes where the user was instead of at
        // SPICY_SCREEN.
        showScreen(viewModel.currentScreen)
        // The two buttons get different listener types, each built with this fragment and kind 0.
        binding.buttonSpicyMessage.setOnClickListener(FragmentActionClickListener(this, 0))
        binding.buttonBottomSpicyMessage.setOnClickListener(ScreenActionClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
