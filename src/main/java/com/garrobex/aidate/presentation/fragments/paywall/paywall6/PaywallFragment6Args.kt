/*
 * Converts the navigation arguments of a paywall screen between this data class, a Bundle and a
 * SavedStateHandle, using the keys "from" and "characterId". "from" is required and must be
 * non-null; "characterId" falls back to -1 when its key is absent. The to* methods always write
 * both keys, so their output read back through the matching from* method yields an equal object.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall6

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * -1 is the default characterId, used when the caller passes no id.
 */
data class PaywallFragment6Args(val from: String, val characterId: Int = -1) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        result.putInt("characterId", this.characterId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from", this.from)
        result.set("characterId", this.characterId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragment6Args {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PaywallFragment6Args::class.java.classLoader
            val from: String
            // A missing "from" key and a "from" key holding null both throw, but with different
            // messages.
            if (bundle.containsKey("from")) {
                from = bundle.getString("from")
                    ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // getInt is called only when the key exists, because it returns 0 for an absent key,
            // which would replace the -1 default.
            return PaywallFragment6Args(from, if (bundle.containsKey("characterId")) bundle.getInt("characterId") else -1)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaywallFragment6Args {
            val from: String
            if (savedStateHandle.contains("from")) {
                from = savedStateHandle["from"]
                    ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, a "characterId" key that holds null throws here instead of
            // becoming -1.
            return PaywallFragment6Args(from, if (savedStateHandle.contains("characterId")) {
                savedStateHandle["characterId"]
                    ?: throw IllegalArgumentException("Argument \"characterId\" of type integer does not support null values")
            } else {
                -1
            })
        }
    }

}
