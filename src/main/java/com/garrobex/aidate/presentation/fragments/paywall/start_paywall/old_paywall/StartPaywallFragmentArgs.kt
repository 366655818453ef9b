/*
 * Holds the "from" argument of a start paywall screen and converts it to and from a Bundle or a
 * SavedStateHandle. Each writer puts the string under "from"; each reader first requires the key,
 * then a non-null string, throwing IllegalArgumentException at whichever check fails. Either
 * source yields an equal object for the same string.
 */
package com.garrobex.aidate.presentation.fragments.paywall.start_paywall.old_paywall

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StartPaywallFragmentArgs(
    val from: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
    }

    /**
     * Only "from" is stored, so the new handle holds exactly one entry after this call.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["from"] = this.from
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartPaywallFragmentArgs {
            bundle.classLoader = StartPaywallFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                // A value under "from" that is not a String also comes back null from getString
                // and so takes the null branch.
                val from = bundle.getString("from")
                if (from == null) {
                    throw IllegalArgumentException(
                        "Argument \"from\" is marked as non-null but was passed a null value."
                    )
                } else {
                    return StartPaywallFragmentArgs(from)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartPaywallFragmentArgs {
            return if (!savedStateHandle.contains("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                val from = savedStateHandle.get<String>("from") ?: throw IllegalArgumentException(
                    "Argument \"from\" is marked as non-null but was passed a null value"
                )
                StartPaywallFragmentArgs(from)
            }
        }
    }
}
