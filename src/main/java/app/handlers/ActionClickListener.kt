/*
 * Routes one View click to one of twenty-two actions, picked by the disc value given at
 * construction, with target holding the object that action works on. Each branch casts target to
 * the type it expects without checking, so disc and target must be paired when the listener is
 * built: a mismatched or null target throws ClassCastException on click, except at disc 9, which
 * accepts null. The actions cover onboarding and generator navigation, dialog dismissal, starting
 * a purchase, showing a paywall and toggling a debug flag in screen state. The clicked view is
 * passed on only at discs 6 and 7.
 */
package app.handlers

import app.list.LanguageAdapter
import com.garrobex.aidate.presentation.utils.showPaywall
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.applovin.impl.mediation.debugger.ui.testmode.a_2
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHobbiesFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import com.garrobex.aidate.presentation.fragments.image_detail.ImageDetailFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.CharacterInfoNewFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification.AskNotificationFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.spicy_hot.SpicyHotFragment
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.rate.e_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import kotlinx.coroutines.launch
import app.character.db.DispatchingLambda
import androidx.navigation.fragment.findNavController
import com.zipoapps.premiumhelper.ui.offers.PremiumOfferScreen
import com.zipoapps.premiumhelper.ui.offers.PurchaseTask
import app.dispatch.ProviderInvoker
import app.pairing.SearchPairFragment
import com.zipoapps.premiumhelper.ui.settings.secret.SecretSettingsViewModel
import android.widget.Toast

// Handles clicks for several screens, chosen by disc.
class ActionClickListener(
    @JvmField val target: Any?,
    @JvmField val disc: Int
) : View.OnClickListener {

    /**
     * Any disc outside 0–20, negatives included, falls to the last branch and expects a
     * PhSecretSettingsActivity.
     */
    override fun onClick(v: View?) {
        when (disc) {
            // Null arguments and null navigation options mean the action runs with its own
            // defaults.
            0 -> (target as CharacterInfoNewFragment).findNavController()
                .navigate(R.id.action_characterInfoNewFragment_to_bestParametersForPartnerFragment,
                    null,
                    null)
            1 -> (target as AskNotificationFragment).let { fragment ->
                fragment.requestNotificationPermission(ProviderInvoker(fragment, 0))
            }
            2 -> (target as SpicyHotFragment).onButtonClick()
            // This only sets this row's button to checked; it never unchecks any other row.
            3 -> (target as LanguageAdapter.LanguageViewHolder).let { holder ->
                (holder.binding.radioButton as AppCompatRadioButton).isChecked = true
            }
            4 -> (target as AlertDialog).dismiss()
            // The when has only an else branch, so it just binds the screen to a for the block
            // below.
            5 -> when (val a = target as PremiumOfferScreen) {
                else -> {
                    val dlg = a.viewModel
                    val loadedOffer = dlg.offer
                    // With no offer loaded yet, the click does nothing.
                    if (loadedOffer != null) {
                        // In debug mode an offer with an empty sku skips the purchase, and no
                        // Purchase_started event is logged.
                        if (PremiumHelper.getInstance().configuration.isDebugMode && loadedOffer.sku.isEmpty()) {
                            dlg.skipPurchase()
                            return
                        }
                        val premiumHelper = PremiumHelper.getInstance()
                        val priorityEntitlementId = dlg.source
                        val sku = loadedOffer.sku
                        val analytics = premiumHelper.analytics
                        // The source is stored on analytics before the event is logged and before
                        // the purchase coroutine is launched.
                        analytics.lastPurchaseSource = priorityEntitlementId
                        analytics.logEvent("Purchase_started",
                            bundleOf(
                                "offer" to priorityEntitlementId,
                                "sku" to sku))
                        // Launched in viewModelScope, so the purchase coroutine is cancelled if
                        // the view model is cleared.
                        dlg.viewModelScope.launch(block = PurchaseTask(a, loadedOffer, dlg, null))
                    }
                }
            }
            // Both the target and the clicked view go to a static helper on the target's class.
            6 -> a_2.b(target as a_2, v)
            7 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
            8 -> (target as ChatFragment).let { fragment ->
                showPaywall(fragment, "offline")
                // The paywall is requested first; a null offlineTimer is skipped.
                fragment.offlineTimer?.cancel()
            }
            // A null target makes the click a no-op.
            9 -> (target as (() -> Unit)?)?.invoke()
            // The Boolean result of popBackStack is ignored, so nothing happens if the back stack
            // is empty.
            10 -> (target as GalleryFragment).findNavController().popBackStack()
            11 -> (target as GeneratorClothesFragment).findNavController().popBackStack()
            12 -> (target as GeneratorHairFaceFragment).onButtonClick()
            13 -> (target as GeneratorHobbiesFragment).findNavController().popBackStack()
            14 -> (target as GeneratorNameEthnicityFragment).let { frag ->
                val binding = frag.binding!!
                val name = (binding.generatorEtNameEthnicity as TextView).text.toString()
                // Empty or whitespace-only input, such as "   ", shows a toast and keeps the user
                // on this screen.
                if (name.isBlank()) {
                    Toast.makeText(frag.requireContext(), frag.getString(R.string.type_your_name), Toast.LENGTH_SHORT).show()
                } else {
                    // Skipped when the fragment has no activity.
                    frag.activity?.let(DispatchingLambda(frag, 3))
                    // The text is stored untrimmed, so " Ann " keeps its spaces.
                    frag.viewModel.character.name = (frag.binding!!.generatorEtNameEthnicity as TextView).text.toString()
                    // The background source is passed on to the summary screen under the key
                    // "bgSrc".
                    frag.findNavController()
                        .navigate(R.id.action_generatorNameEthnicityFragment_to_generatorSummaryFragment,
                            Bundle().apply {
                                putString("bgSrc", frag.backgroundSource)
                            },
                            null)
                }
            }
            15 -> (target as GeneratorOccupationFragment).findNavController()
                .navigate(R.id.action_generatorOccupationFragment_to_generatorCongratulationFragment4,
                    null,
                    null)
            16 -> (target as GeneratorSummaryFragment).onButtonClick()
            17 -> (target as ImageDetailFragment).findNavController().popBackStack()
            // Asks the search view model to load again.
            18 -> (target as SearchPairFragment).viewModel.load()
            19 -> (target as RateBarDialog).dismissAllowingStateLoss()
            // dismissAllowingStateLoss avoids an IllegalStateException if the host's state has
            // already been saved.
            20 -> (target as e_2).let { dlg ->
                PremiumHelper.getInstance().preferences.saveRateResult("negative")
                // The negative result is saved before the dialog closes.
                dlg.dismissAllowingStateLoss()
            }
            else -> with(target as PhSecretSettingsActivity) {
                val vm = c.value
                // Only the Content state can be toggled; a state of any other type leaves the
                // click with no effect.
                val content = vm.state.value as? SecretSettingsViewModel.UiState.Content
                if (content != null) {
                    val newDebugState = !content.isDebugEnabled
                    val items = content.totoParams
                    val source = content.source
                    val timestamp = content.timestamp
                    // A new Content object holding the same params, source and timestamp and the
                    // flipped flag is assigned, instead of the old one being changed, so observers
                    // of state see a new value.
                    vm.state.value =
                        SecretSettingsViewModel.UiState.Content(
                            items,
                            source,
                            timestamp,
                            newDebugState
                        )
                }
            }
        }
    }
}
