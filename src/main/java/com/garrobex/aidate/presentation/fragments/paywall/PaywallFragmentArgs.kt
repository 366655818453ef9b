/*
 * Moves a paywall screen's navigation arguments, a required "from" string and an optional
 * characterId, between a Bundle or a SavedStateHandle and a typed value. The writers and readers
 * share the keys "from" and "characterId", so writing then reading gives back an equal object.
 * Both readers reject a missing or null "from" with IllegalArgumentException and fall back to -1
 * when "characterId" is absent.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default of -1 matches the readers' fallback, so leaving characterId out at construction and
 * leaving its key out of a bundle end the same way.
 */
data class PaywallFragmentArgs(
    val from: String,
    val characterId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        result.putInt("characterId", this.characterId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["from"] = this.from
        result["characterId"] = this.characterId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs {
            bundle.classLoader = PaywallFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                val from = bundle.getString("from")
                if (from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                } else {
                    // Key presence, not the value, picks the branch: a bundle holding characterId
                    // 7 yields 7, one without the key yields -1.
                    val characterId = if (bundle.containsKey("characterId")) {
                        bundle.getInt("characterId")
                    } else {
                        -1
                    }
                    return PaywallFragmentArgs(from, characterId)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaywallFragmentArgs {
            return if (!savedStateHandle.contains("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            } else {
                val from = savedStateHandle.get<String>("from") ?: throw IllegalArgumentException(
                    "Argument \"from\" is marked as non-null but was passed a null value"
                )
                // Unlike the Bundle path, a characterId key stored with a null value throws here
                // instead of falling back to -1.
                val characterId = if (savedStateHandle.contains("characterId")) {
                    savedStateHandle.get<Int>("characterId") ?: throw IllegalArgumentException(
                        "Argument \"characterId\" of type integer does not support null values"
                    )
                } else {
                    -1
                }
                PaywallFragmentArgs(from, characterId)
            }
        }
    }
}
