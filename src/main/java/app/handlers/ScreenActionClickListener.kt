/*
 * Handles clicks across onboarding, chat, the generator, password fields, ad debug views and a log
 * panel through one listener class. The action is chosen by an integer type fixed at construction.
 * Each branch casts host to the class it needs; a wrong host throws ClassCastException on click.
 * Some branches chain into other classes, such as ActionInvoker for the notification request or
 * InputDialogs for the leave confirmation. Types outside 0..20 reach the last branch, which
 * expects a LogsPanelHolder.
 */
package app.handlers

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.chat.LoveAnimateAction
import app.dispatch.ActionInvoker
import app.auth.types.hasPremium
import app.auth.types.logEvent
import app.common.ClickCallbackHolder
import app.dialog.InputDialogs
import app.dialog.DialogHolder
import app.generator.observers.closeGenerator
import app.logs.LogsPanelHolder
import app.pairing.SearchPairFragment
import app.picker.PickerScreen
import app.ui.binding.FormBinding
import app.ui.binding.SettingsBinding
import com.garrobex.aidate.R
import com.garrobex.aidate.data.showToast
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCongratulationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.SpicyMessageFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification.AskNotificationFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.interests.InterestsFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.spicy_hot.SpicyHotFragment
import com.garrobex.aidate.presentation.fragments.start_screen.info.RoleplayInfoFragment
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.vungle.ads.K_2
import kotlinx.coroutines.launch
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Click listener whose action is chosen by [type]; [host] is the object the action works on. */
class ScreenActionClickListener(private val host: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (host as SpicyMessageFragment).onOptionSelected(false, false)
            }
            1 -> {
                val fragment = host as AskNotificationFragment
                // Passes an ActionInvoker built on this fragment with type 0 as the callback for
                // the permission request.
                fragment.requestNotificationPermission(ActionInvoker(fragment, 0))
            }
            2 -> {
                (host as SettingsBinding).muteToggle.isChecked = false
            }
            3 -> {
                val fragment = host as InterestsFragment
                // Unlike FragmentActionClickListener type 1, this takes the activity-scoped
                // OnboardingViewModel, so the updated filter lives on the activity's instance.
                val viewModel = fragment.activityViewModel<OnboardingViewModel>().value
                viewModel.filter = viewModel.filter.copy(gender = fragment.selectedGender)
                // The event carries one parameter, "item" = 1.
                val bundle = bundleOf("item" to 1)
                // Lazily create the shared analytics instance
                FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent("interest_next", bundle)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_interestsFragment_to_spicyHot, null, null)
            }
            4 -> {
                (host as SpicyHotFragment).onButtonClick()
            }
            5 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as RoleplayInfoFragment).navigate(R.id.action_rolePlayFragment_to_mainFragment, null, null)
            }
            6 -> {
                // Runs secondaryCallback; FragmentActionClickListener type 5 runs primaryCallback
                // on the same holder type.
                val holder = host as ClickCallbackHolder
                holder.secondaryCallback.invoke()
            }
            7 -> {
                (host as TextInputLayout).let { holder ->
                    val cursorPos = holder.editText?.selectionEnd ?: return@let
                    // A password transformation means the text is hidden: removing it shows the
                    // text, otherwise the password transformation is put back.
                    if (holder.editText?.transformationMethod is PasswordTransformationMethod) {
                        holder.editText?.transformationMethod = null
                    } else {
                        holder.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so restoring is skipped then.
                    if (cursorPos >= 0) {
                        holder.editText?.setSelection(cursorPos)
                    }
                    // Refreshes the end icon so its state matches the new visibility.
                    holder.refreshEndIconDrawableState()
                }
            }
            8 -> {
                val action = host as LoveAnimateAction
                // The love action runs before the shared dialog is closed, as in the dislike and
                // deferred branches of the other listeners.
                action()
                DialogHolder.currentDialog?.dismiss()
            }
            9 -> {
                (host as AlertDialog).dismiss()
            }
            10 -> {
                // Forwards host and the clicked view to the static d on the host's class.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                    host as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                    v
                )
            }
            11 -> {
                com.applovin.impl.q_2.a(host as com.applovin.impl.q_2, v)
            }
            12 -> {
                // Forwards host and the clicked view to the static e on K_2.
                K_2.e(host as K_2, v)
            }
            13 -> {
                val fragment = host as ChatFragment
                val message = fragment.binding!!.searchInput.text.toString()
                val character = fragment.viewModel().getCharacter()
                // Sending needs premium or an online character. For example, no premium with an
                // offline character disables the cover image and dims it to alpha 0.5 instead of
                // sending.
                if (hasPremium() || character.isOnline) {
                    // A blank message, or a send already in progress, ends the click with nothing
                    // sent.
                    if (message.isBlank() || fragment.sending) {
                        return
                    }
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    val connectivityManager = fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        // The send runs in the fragment's lifecycleScope, so it is cancelled when
                        // the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            fragment.sendMessage(message, true)
                        }
                        LevelUtils.expToLvl(fragment.viewModel().getCharacter().exp)
                    } else if (if (!hasPremium()) fragment.viewModel().getCharacter().isOnline.not() else false) {
                        showToast(fragment.requireContext(), "Character is offline")
                    } else {
                        showToast(fragment.requireContext(), fragment.getString(2132017613))
                    }
                } else {
                    fragment.binding!!.coverImage.isEnabled = false
                    fragment.binding!!.coverImage.alpha = 0.5f
                }
            }
            14 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorAgeBodyFragment).navigate(R.id.action_disclaimerFragment_to_ageBodyFragment, null, null)
            }
            15 -> {
                val fragment = host as GeneratorCongratulationFragment
                // Asks for confirmation before leaving the generator, and nothing happens if the
                // dialog is cancelled.
                InputDialogs.showInputDialog(fragment.requireActivity(), 2132017376, null, R.string.leave, false, {
                    // Clears the character before closing. The close pops the back stack up to and
                    // including mainFragment (inclusive is true).
                    fragment.viewModel.clearCharacter()
                    fragment.lifecycleScope.launch { fragment.closeGenerator(NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()) }
                }, {}, null)
            }
            16 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorHairFaceFragment).navigateUp()
            }
            17 -> {
                (host as GeneratorSummaryFragment).onContinue()
            }
            18 -> {
                val screen = host as PickerScreen
                // Renders the selected item first when there is one.
                screen.selectedItem?.let { screen.render(it) }
                val dialog = screen.pickerDialog
                // Resets the list to the first item after any header, then shows the dialog.
                dialog.listView?.setSelectionAfterHeaderView()
                dialog.show()
            }
            19 -> {
                (host as SearchPairFragment).run { logEvent("swipes") }
            }
            20 -> {
                val binding = host as FormBinding
                // Unchecks options 1 and 2, keeping option 3 as the single checked choice of the
                // three.
                binding.option1Toggle.isChecked = false
                binding.option2Toggle.isChecked = false
            }
            else -> {
                // Closes the open log view, otherwise goes back
                val holder = host as LogsPanelHolder
                val constraintLayout = holder.binding.logsOpenLayout
                // 0 is View.VISIBLE and 8 is View.GONE. An open panel is hidden together with its
                // share icon, and the web view's history is cleared and it loads about:blank, so
                // no old log stays loaded.
                if (constraintLayout.visibility == 0) {
                    (holder.binding.logsOpenLayout as ConstraintLayout).visibility = 8
                    (holder.binding.ivShareLog as ImageView).visibility = 8
                    (holder.binding.logWebView as WebView).clearHistory()
                    (holder.binding.logWebView as WebView).loadUrl("about:blank")
                } else {
                    // With the panel closed, the click goes to the activity's back dispatcher; a
                    // null activity means nothing happens.
                    holder.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
