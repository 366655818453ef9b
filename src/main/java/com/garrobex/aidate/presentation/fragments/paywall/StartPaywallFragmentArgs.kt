/*
 * Carries one required "from" string into the paywall destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "from". The writers (toBundle, toSavedStateHandle)
 * and the readers (fromBundle, fromSavedStateHandle) must use the same key, because the readers
 * reject both a missing key and a stored null.
 */
package com.garrobex.aidate.presentation.fragments.paywall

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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from", this.from)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartPaywallFragmentArgs {
            bundle.setClassLoader(StartPaywallFragmentArgs::class.java.classLoader)
            // A key that is absent and a key that holds null are separate failures, and each
            // throws IllegalArgumentException. That way the constructor only ever gets a non-null
            // string.
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            return StartPaywallFragmentArgs(__from)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartPaywallFragmentArgs {
            // The checks here match fromBundle, so an args object restored from either source
            // meets the same non-null rule.
            val __from : String?
            if (savedStateHandle.contains("from")) {
                __from = savedStateHandle["from"]
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            return StartPaywallFragmentArgs(__from)
        }
    }
}
