package app.settings

import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Passes the fragment's context to the premium helper.
 */
internal fun SettingsFragment.SettingsActionHandler() {
    // requireContext throws IllegalStateException when the fragment is detached.
    PremiumHelper.getInstance().A_3.x0(requireContext())
}

/**
 * Current state of the account toggle.
 */
internal fun SettingsFragment.AccountToggleStateProvider() = userRepository.isPushesEnabled()

/**
 * Passes the fragment's activity to the premium helper.
 */
internal fun SettingsFragment.PremiumHelperActivityAction() {
    // requireActivity throws IllegalStateException when the fragment is detached.
    PremiumHelper.getInstance().i(requireActivity())
}
