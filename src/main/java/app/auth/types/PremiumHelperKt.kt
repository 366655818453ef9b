/*
 * Top-level shortcuts to the PremiumHelper singleton for the premium check and analytics event
 * logging.
 */
package app.auth.types

import com.zipoapps.premiumhelper.PremiumHelper

fun hasPremium() : Boolean {
    return PremiumHelper.getInstance().hasPremium()
}

fun logEvent(Event: String){
    PremiumHelper.getInstance().analytics.logEvent(Event)
}
