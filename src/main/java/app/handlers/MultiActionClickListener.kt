/*
 * Handles clicks for onboarding, the character generator, chat, settings and rating screens
 * through one listener class. The action is chosen by an integer type fixed at construction. Each
 * branch casts host to the class it needs and then navigates, logs an event, opens a dialog or
 * starts an activity. Host and type must match: a wrong host throws ClassCastException on click.
 * Types outside 0..13 go to the last branch, which needs a PhSecretSettingsActivity.
 */
package app.handlers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.TextView
import app.auth.types.logEvent
import app.chat.DeferredChatAction
import app.dialog.DialogHolder
import app.dialog.InputDialogs
import app.pairing.SearchPairFragment
import app.settings.SettingsItem
import app.ui.binding.FormBinding
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHobbiesFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.SafeSecureInfoFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.choose_prompt.ChoosePromptFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.zipoapps.premium.start_like_pro.StartLikeProActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

/** Click listener whose action is chosen by [type]; [host] is the object the action works on. */
class MultiActionClickListener(private val host: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as SafeSecureInfoFragment).navigate(R.id.action_safeSecureInfoFragment_to_yourInterestsFragment, null, null)
            }
            1 -> {
                val fragment = host as ChoosePromptFragment
                // Permission check: on API 33 (TIRAMISU) or later with POST_NOTIFICATIONS not
                // granted, the user is sent to the ask-notification screen. On older versions the
                // check is skipped, so they go straight to interests.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_choosePromptFragment_to_askNotificationFragment, null, null)
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_choosePromptFragment_to_interestsFragment, null, null)
                }
            }
            2 -> {
                // Same pattern as the dislike action in FragmentActionClickListener: run the
                // deferred action, then close any dialog DialogHolder holds.
                val action = host as DeferredChatAction
                action()
                DialogHolder.currentDialog?.dismiss()
            }
            3 -> {
                // Switches the picker between its two input modes (calendar and text). Material keeps
                // the mode, the toggle and the confirm button private, so the switch goes through
                // the picker's own header toggle.
                val holder = host as MaterialDatePicker<*>
                // If the picker has no view yet, or the toggle view is not found, the safe calls
                // make the click do nothing.
                holder.view?.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
            }
            4 -> {
                // The cast only checks the host's type; the branch itself just logs
                // "toolbar_btn_new_chat".
                host as ChatFragment
                logEvent("toolbar_btn_new_chat")
            }
            5 -> {
                val fragment = host as GeneratorClothesFragment
                fragment.onNextClick()
            }
            6 -> {
                val fragment = host as GeneratorHobbiesFragment
                fragment.onNextClick()
            }
            7 -> {
                val fragment = host as GeneratorNameEthnicityFragment
                val activity = fragment.requireActivity()
                // The current text prefills the input dialog, so editing starts from the name on
                // screen.
                val currentName = (fragment.binding!!.generatorEtNameEthnicity as TextView).text.toString()
                // The returned dialog is kept in nameDialog. On confirm, the name goes into the
                // view model's character and then into the text field. Because binding uses a safe
                // call there, a destroyed view still gets the model updated.
                fragment.nameDialog = InputDialogs.showInputDialog(
                    activity,
                    2132017391,
                    null,
                    2132017932,
                    true,
                    { name -> fragment.viewModel.character.name = name; fragment.binding?.generatorEtNameEthnicity?.text = name },
                    {},
                    currentName,
                    2131099865,
                    7
                )
            }
            8 -> {
                // Goes from personality straight to the summary screen.
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorPersonalityFragment).navigate(R.id.action_generatorPersonalityFragment_to_generatorSummaryFragment, null, null)
            }
            9 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorRelationshipFragment).navigate(R.id.action_generatorRelationshipFragment_to_generatorSummaryFragment, null, null)
            }
            10 -> {
                // Only checks the host type, then logs "swipes_new_button".
                host as SearchPairFragment
                logEvent("swipes_new_button")
            }
            11 -> {
                (host as SettingsItem.RemoveAction).doOnClick.action()
            }
            12 -> {
                // Handles a positive rating. It passes the activity and the "rate_source" argument
                // (false when arguments or the key are missing), saves the result "positive",
                // calls c(5, "rate") and logs both events.
                val dialog = host as RateBarDialog
                PremiumHelper.getInstance().d.g(
                    dialog.requireActivity(),
                    dialog.arguments?.getBoolean("rate_source") ?: false
                )
                PremiumHelper.getInstance().preferences.saveRateResult("positive")
                dialog.c(5, "rate")
                PremiumHelper.getInstance().analytics.logEvent("Rate_us_positive")
                // logEventOnce records "First_rate_review_done" once, while "Rate_us_positive" is
                // logged on every positive click.
                PremiumHelper.getInstance().analytics.logEventOnce("First_rate_review_done")
                // Sets the dialog's c flag before dismissing.
                dialog.c = true
                // dismissAllowingStateLoss still dismisses after the activity has saved its state,
                // where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            13 -> {
                val binding = host as FormBinding
                // Unchecks options 2 and 3, keeping option 1 as the single checked choice of the
                // three.
                binding.option2Toggle.isChecked = false
                binding.option3Toggle.isChecked = false
            }
            else -> {
                val activity = host as PhSecretSettingsActivity
                // Any unlisted type opens StartLikeProActivity from the secret settings screen.
                activity.startActivity(Intent(activity, StartLikeProActivity::class.java))
            }
        }
    }
}
