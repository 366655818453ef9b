/*
 * Converts the single required "from" argument of a paywall screen between a Bundle, a
 * SavedStateHandle and a typed value. Both writers store it under the "from" key that both readers
 * demand. Either reader throws IllegalArgumentException when that key is missing or holds null, so
 * every instance returned carries a non-null string.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaywallFragment4Args(
    val from: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["from"] = this.from
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragment4Args {
            bundle.classLoader = PaywallFragment4Args::class.java.classLoader
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                // Bundle.getString also returns null when "from" holds a non-String value, so that
                // case falls into the same null error as an explicit null.
                val from = bundle.getString("from")
                if (from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                } else {
                    return PaywallFragment4Args(from)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaywallFragment4Args {
            return if (!savedStateHandle.contains("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                // A key that exists but maps to null passes the contains check above and is caught
                // here by the elvis throw.
                val from = savedStateHandle.get<String>("from") ?: throw IllegalArgumentException(
                    "Argument \"from\" is marked as non-null but was passed a null value"
                )

                PaywallFragment4Args(from)
            }
        }
    }
}
