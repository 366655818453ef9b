package app.settings

import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Opens the support contact with the configured support e-mail addresses.
 */
internal fun SettingsFragment.SupportEmailAction() {
    val themedContext = requireActivity()
    val support = PremiumHelper.getInstance()
    val config = themedContext
    // Both addresses are read from the helper's own config, not from this app's preferences.
    val supportEmail: String = config.getString(com.garrobex.aidate.R.string.support_email)
    support.sendSupportEmail(
        themedContext,
        supportEmail,
    )
}

/**
 * Language stored in the current filter.
 */
internal fun SettingsFragment.LanguageValueProvider() = profile?.language.orEmpty()
