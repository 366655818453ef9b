package app.settings

import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Hands the child fragment manager to the premium helper.
 */
internal fun SettingsFragment.PremiumHelperDialogAction() {
    // childFragmentManager throws if the fragment is not attached.
    val childFragmentManager = childFragmentManager
    PremiumHelper.getInstance().showRateDialog(childFragmentManager)
}

/**
 * Title of the user sex stored in the current filter.
 */
internal fun SettingsFragment.SexTitleToggleAction() =
    profile?.gender?.titleForUserSex(requireContext()).orEmpty()
