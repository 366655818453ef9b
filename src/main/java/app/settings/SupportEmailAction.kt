package app.settings

import c9.e_2
import com.zipoapps.premiumhelper.d_2

/**
 * Opens the support contact with the configured support e-mail addresses.
 */
internal fun SettingsFragment.SupportEmailAction() {
    val themedContext = requireActivity()
    val support = d_2.a_2.a().z
    val config = support.b
    // Both addresses are read from the helper's own config, not from this app's preferences.
    val supportEmail: String = config.get(e_2.PH_SUPPORT_EMAIL)
    support.e(
        themedContext,
        supportEmail,
        config.get(e_2.PH_SUPPORT_VIP_EMAIL),
    )
}

/**
 * Language stored in the current filter.
 */
internal fun SettingsFragment.LanguageValueProvider() = prefsRepository.currentFilter().language
