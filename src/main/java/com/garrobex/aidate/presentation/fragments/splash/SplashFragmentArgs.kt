/*
 * Carries the splash screen's two navigation arguments, a nullable origin string and a character
 * id, and converts them to and from a Bundle or a SavedStateHandle. Both read paths use the
 * constructor's defaults, " " and -1, when a key is absent, so reading back what was written gives
 * equal values.
 */
package com.garrobex.aidate.presentation.fragments.splash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SplashFragmentArgs(
    val from: String? = " ",
    val characterId: Int = -1
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("from", from)
        putInt("characterId", characterId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("from", from)
        set("characterId", characterId)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            var from: String?
            if (bundle.containsKey("from")) {
                // A key that is present but holds null yields null here, not the " " default.
                from = bundle.getString("from")
            } else {
                from = " "
            }
            var characterId = -1
            if (bundle.containsKey("characterId")) {
                // An absent key leaves -1, so -1 cannot be told apart from a missing id.
                characterId = bundle.getInt("characterId")
            }

            return SplashFragmentArgs(
                from,
                characterId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
            var from: String?
            if (savedStateHandle.contains("from")) {
                from = savedStateHandle["from"]
            } else {
                from = " "
            }
            // Unlike from, a characterId key that is present but null throws instead of falling
            // back to -1.
            val characterId: Int = if (savedStateHandle.contains("characterId")) {
                savedStateHandle["characterId"]
                    ?: throw IllegalArgumentException("Argument \"characterId\" of type integer does not support null values")
            } else {
                -1
            }

            return SplashFragmentArgs(
                from,
                characterId
            )
        }
    }
}
