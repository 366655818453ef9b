/*
 * Holds the two navigation arguments of the fifth paywall screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "from" and "characterId". "from" is required and may
 * not be null, so both readers throw IllegalArgumentException when it is absent or null.
 * characterId falls back to -1 when its key is absent. Both writers always store both keys, so
 * reading their output back gives an equal instance.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall5

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * characterId defaults to -1, the same value both readers use when the key is missing.
 */
data class PaywallFragment5Args(
    val from: String,
    val characterId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        result.putInt("characterId", this.characterId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["from"] = this.from
        result["characterId"] = this.characterId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragment5Args {
            // The class loader is set before any get call, so the bundle's contents are
            // unparcelled with this class's loader.
            bundle.setClassLoader(PaywallFragment5Args::class.java.classLoader)
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val __characterId : Int
            // getInt returns a primitive, so only a missing key leads to the -1 fallback.
            __characterId = if (bundle.containsKey("characterId")) {
                bundle.getInt("characterId")
            } else {
                -1
            }
            return PaywallFragment5Args(from = __from, characterId = __characterId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaywallFragment5Args {
            val __from : String?
            if (savedStateHandle.contains("from")) {
                __from = savedStateHandle["from"]
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // A SavedStateHandle can hold null under "characterId", so an entry that exists but is
            // null throws instead of defaulting to -1.
            val __characterId : Int?
            if (savedStateHandle.contains("characterId")) {
                __characterId = savedStateHandle["characterId"]
                if (__characterId == null) {
                    throw IllegalArgumentException("Argument \"characterId\" of type integer does not support null values")
                }
            } else {
                __characterId = -1
            }
            return PaywallFragment5Args(from = __from, characterId = __characterId)
        }
    }
}
