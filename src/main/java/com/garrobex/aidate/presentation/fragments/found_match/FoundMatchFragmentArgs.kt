/*
 * Rebuilds the match screen's only argument, a non-null "character", from a Bundle. A missing key
 * or a stored null throws IllegalArgumentException, and a Character type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.garrobex.aidate.presentation.fragments.found_match

import android.os.Bundle
import android.os.Parcelable
import com.garrobex.aidate.domain.enteties.Character
import java.io.Serializable

data class FoundMatchFragmentArgs(
    val character: Character
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoundMatchFragmentArgs {
            // Setting the class loader first lets the Parcelable Character be read back with the
            // app's classes.
            bundle.classLoader = FoundMatchFragmentArgs::class.java.classLoader
            val __character : Character?
            if (bundle.containsKey("character")) {
                if (Parcelable::class.java.isAssignableFrom(Character::class.java) ||
                    Serializable::class.java.isAssignableFrom(Character::class.java)) {
                    __character = bundle.get("character") as Character?
                } else {
                    throw UnsupportedOperationException(Character::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, so the returned
                // character is never null.
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            return FoundMatchFragmentArgs(
                character = __character
            )
        }
    }
}
