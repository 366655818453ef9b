/*
 * Rebuilds the chat screen's arguments from a Bundle. It requires both a non-null "character" and
 * a "fromSnackbar" entry, and throws IllegalArgumentException when either is absent instead of
 * falling back to a default.
 */
package com.garrobex.aidate.presentation.fragments.chat

import android.os.Bundle
import android.os.Parcelable
import com.garrobex.aidate.domain.enteties.Character
import java.io.Serializable

data class ChatFragmentArgs(
    val character: Character,
    val fromSnackbar: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The class loader is set before any read so the stored Character can be unmarshalled
            // with the app's own classes.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __character : Character?
            if (bundle.containsKey("character")) {
                // A runtime check that Character is Parcelable or Serializable; if it is neither,
                // reading stops with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Character::class.java) ||
                    Serializable::class.java.isAssignableFrom(Character::class.java)) {
                    __character = bundle.get("character") as Character?
                } else {
                    throw UnsupportedOperationException(Character::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key is not enough: an explicitly stored null is also rejected.
                if (__character == null) {
                    throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            // Only presence is checked, because getBoolean would silently return false for a
            // missing key.
            if (!bundle.containsKey("fromSnackbar")) {
                throw IllegalArgumentException("Required argument \"fromSnackbar\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(
                character = __character,
                fromSnackbar = bundle.getBoolean("fromSnackbar")
            )
        }
    }
}
