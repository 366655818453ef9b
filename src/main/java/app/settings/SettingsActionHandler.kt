package app.settings

import com.zipoapps.premiumhelper.d_2

/**
 * Passes the fragment's context to the premium helper.
 */
internal fun SettingsFragment.SettingsActionHandler() {
    // requireContext throws IllegalStateException when the fragment is detached.
    d_2.a_2.a().A_3.x0(requireContext())
}

/**
 * Current state of the account toggle.
 */
internal fun SettingsFragment.AccountToggleStateProvider() = userRepository.isAccountToggleEnabled()

/**
 * Passes the fragment's activity to the premium helper.
 */
internal fun SettingsFragment.PremiumHelperActivityAction() {
    // requireActivity throws IllegalStateException when the fragment is detached.
    d_2.a_2.a().i(requireActivity())
}
