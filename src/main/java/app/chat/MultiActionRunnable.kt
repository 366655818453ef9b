/*
 * A no-argument action whose kind picks one of five jobs, each casting target and argument to the
 * types it needs. Kind 0 navigates to the chat screen, 1 shifts a root layout around the soft
 * keyboard, 2 dismisses a dialog and finishes the task, 3 fills a settings text field, and any
 * other kind calls PremiumHelper with the activity and a PremiumResultCallback. Callers must pass
 * the pair each kind expects, or the casts throw ClassCastException.
 */
package app.chat

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.zipoapps.premiumhelper.ads.NativeAdHelper
import com.zipoapps.premiumhelper.PremiumResultCallback
import app.settings.SettingsFragment
import app.settings.SettingsItem
import com.garrobex.aidate.presentation.fragments.main.settings.adapters.SettingsAdapter
import com.garrobex.aidate.databinding.ItemSettingsTextEditorBinding
import com.zipoapps.premiumhelper.util.ViewBinder
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.MainActivity
import kotlin.jvm.internal.Ref

class MultiActionRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val chatViewModel = target as ChatViewModel
                val mainActivity = argument as MainActivity
                // Single-top keeps a new chat destination from stacking when one is already on top
                // of the back stack.
                val navOptions =
                    androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build()
                // If the nav host fragment is missing or is not a NavHostFragment, nothing
                // happens.
                mainActivity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)?.let {
                    (it as? androidx.navigation.fragment.NavHostFragment)?.navController?.let { navController ->
                        navController.navigate(
                            R.id.chatFragment,
                            Bundle().apply {
                                putParcelable(
                                    "character",
                                    chatViewModel.character.copy(
                                        isGenerated = true,
                                    )
                                )
                                putBoolean("fromSnackbar", true)
                            }, navOptions)
                    }
                }
            }
            1 -> {
                // Lifts the root above the soft keyboard while it covers more than 15% of the view.
                val rect = Rect()
                val rootView = target as ConstraintLayout
                rootView.getWindowVisibleDisplayFrame(rect)
                // heightDiff is how far the root extends below the visible frame's bottom.
                // Example: root 2000 px and visible bottom 1200 give 800, above 300 (15%), so
                // translationY becomes -850.
                val heightDiff: Int = rootView.getHeight() - rect.bottom
                // The shared flag records that a shift was applied, so the reset to 0 runs only
                // once after the keyboard closes.
                val nullBoolean = argument as Ref.BooleanRef
                if (heightDiff > rootView.getHeight() * 0.15) {
                    nullBoolean.element = true
                    rootView.translationY = -heightDiff.toFloat() - 50
                } else if (nullBoolean.element) {
                    rootView.translationY = 0f
                    nullBoolean.element = false
                }
            }

            2 -> {
                // A null dialog is skipped; the task is still finished.
                val dialog = target as Dialog?
                dialog?.let {
                    it.dismiss()
                }
                val settingsFragment = argument as SettingsFragment
                settingsFragment.requireActivity().finishAndRemoveTask()
            }

            3 -> {
                val settings = target as SettingsAdapter.SettingsTextViewHolder
                val adapterPosition =
                    ItemSettingsTextEditorBinding.bind(settings.itemView).value as TextView
                val item = argument as SettingsItem.TextEditor
                // The value view of the bound item layout shows what the item's getter returns
                // right now.
                adapterPosition.setText(item.value.get.invoke())
            }

            else -> {
                val nativeAd = target as NativeAdHelper
                val premiumHelper = com.zipoapps.premiumhelper.PremiumHelper.getInstance()
                val activity = argument as FragmentActivity
                // The theme passed is the one ViewBinder reads from the activity.
                premiumHelper.o.g(activity, ViewBinder.getThemeResId(activity), PremiumResultCallback(3, nativeAd, activity))
            }
        }
    }
}
