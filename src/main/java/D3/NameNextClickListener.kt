/*
 * Handles clicks for several buttons. The int kind picks the branch, and the two untyped fields
 * are cast to whatever that branch expects, so a caller must pair kind with matching objects or
 * the casts throw ClassCastException. Kinds 1 to 3 close an AlertDialog and run a callback. Kind
 * 0, and every value not listed, saves the typed name and the chosen sex into a view model, logs
 * an analytics event and navigates to the next screen.
 */
package D3

import app.chat.model.Sex
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.garrobex.aidate.R
import com.garrobex.aidate.data.hideKeyboard
import com.garrobex.aidate.databinding.FragmentEnterNameUserBinding
import com.garrobex.aidate.databinding.FragmentEnterNameUserNewBinding
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.enter_name.EnterNameUserNewFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.enter_name.EnterNameUserFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * target and extra swap roles by kind: for 3, target is the dialog and extra is the callback,
 * while for 1 and 2 it is the other way round.
 */
class NameNextClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val dialog = target as AlertDialog
                @Suppress("UNCHECKED_CAST")
                val onNextClick = extra as () -> Unit
                // The dialog is dismissed before the event is logged and the callback runs, so the
                // callback always sees a closed dialog.
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putInt("item", 1)
                val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                analytics.logEvent("stay_connected_true", bundle)
                onNextClick()
            }

            // Kinds 2 and 1 behave the same. The callback runs before dismiss, so if the callback
            // throws, the dialog stays open.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onNextClick = target as () -> Unit
                val dialog = extra as AlertDialog
                onNextClick()
                dialog.dismiss()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onNextClick = target as () -> Unit
                val dialog = extra as AlertDialog
                onNextClick()
                dialog.dismiss()
            }

            0 -> {
                val fragment = target as EnterNameUserFragment
                val binding = extra as FragmentEnterNameUserBinding
                // The keyboard is hidden before navigating away from the fragment.
                fragment.hideKeyboard()
                // Male is tested first, so it wins if both toggles report checked, and no
                // selection gives OTHER.
                val selectedSex =
                    when {
                        binding.maleBtn.isChecked -> Sex.MALE
                        binding.femaleBtn.isChecked -> Sex.FEMALE
                        else -> Sex.OTHER
                    }
                val currentLoverName = binding.etEnterName.text.toString()
                // A blank entry becomes "Lover", for example "   " gives "Lover", while " Ann" is
                // kept exactly, leading space included.
                val loverName = if (!currentLoverName.isBlank()) currentLoverName else "Lover"
                // The view model's user is replaced by a copy in which only name and gender are
                // set from this screen.
                fragment.viewModel.user = fragment.viewModel.user.copy(
                    name = loverName,
                    gender = selectedSex,
                )

                val bundle = bundleOf("item" to 1)
                val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                analytics.logEvent("start_name_next", bundle)
                // findNavController throws if the fragment is not hosted by a navigation host, so
                // the event is logged even when navigation fails.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_enterNameUserFragment_to_enterDatingStyleUserFragment2, null, null)
            }

            else -> {
                // Any kind other than 0 to 3 lands here, and it casts to the new-screen fragment
                // and its binding.
                val fragment = target as EnterNameUserNewFragment
                val binding = extra as FragmentEnterNameUserNewBinding
                fragment.hideKeyboard()
                // The other toggle and the no-selection case both give Sex.OTHER.
                val selectedSex =
                    when {
                        binding.maleBtnNew.isChecked -> Sex.MALE
                        binding.femaleBtnNew.isChecked -> Sex.FEMALE
                        binding.otherBtnNew.isChecked -> Sex.OTHER
                        else -> Sex.OTHER
                    }
                val loverName = binding.etEnterNameNew.text.toString().let {
                    if (!it.isBlank()) it else "Lover"
                }
                // This follows the same rules as kind 0, but it writes userProfile and its sex
                // field on the new-screen fragment's view model.
                fragment.viewModel.userProfile = fragment.viewModel.userProfile.copy(
                    name = loverName,
                    sex = selectedSex,
                )
                val bundle = bundleOf("item" to 1)
                val analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                analytics.logEvent("start_name_next", bundle)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_enterNameUserNewFragment_to_enterDatingStyleUserNewFragment2, null, null)
            }
        }
    }
}
