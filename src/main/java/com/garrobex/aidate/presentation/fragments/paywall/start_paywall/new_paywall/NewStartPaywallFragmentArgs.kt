/*
 * Turns the single required "from" argument for a start paywall screen into a typed value and
 * back, through either a Bundle or a SavedStateHandle. Writers and readers use the same "from"
 * key, so a value written by toBundle or toSavedStateHandle reads back equal. A missing key and a
 * null value each end in IllegalArgumentException, with separate messages.
 */
package com.garrobex.aidate.presentation.fragments.paywall.start_paywall.new_paywall

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewStartPaywallFragmentArgs(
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
        fun fromBundle(bundle: Bundle): NewStartPaywallFragmentArgs {
            // Setting the class loader comes before containsKey because that first lookup may
            // unparcel the bundle's contents.
            bundle.classLoader = NewStartPaywallFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                val from = bundle.getString("from")
                if (from == null) {
                    throw IllegalArgumentException(
                        "Argument \"from\" is marked as non-null but was passed a null value."
                    )
                } else {
                    return NewStartPaywallFragmentArgs(from)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewStartPaywallFragmentArgs {
            // contains only checks the key, so a stored null passes it and is rejected by the
            // elvis throw below.
            return if (!savedStateHandle.contains("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                val from = savedStateHandle.get<String>("from") ?: throw IllegalArgumentException(
                    "Argument \"from\" is marked as non-null but was passed a null value"
                )
                NewStartPaywallFragmentArgs(from)
            }
        }
    }
}
