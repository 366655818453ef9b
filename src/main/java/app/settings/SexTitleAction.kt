package app.settings

import com.zipoapps.premiumhelper.d_2

/**
 * Hands the child fragment manager to the premium helper.
 */
internal fun SettingsFragment.PremiumHelperDialogAction() {
    // childFragmentManager throws if the fragment is not attached.
    val childFragmentManager = childFragmentManager
    d_2.j(d_2.a_2.a(), childFragmentManager, null, 14)
}

/**
 * Title of the user sex stored in the current filter.
 */
internal fun SettingsFragment.SexTitleToggleAction() =
    prefsRepository.currentFilter().userSex.titleForUserSex(requireContext())
