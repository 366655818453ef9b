/*
 * Holds the splash screen's two navigation arguments, a nullable from that defaults to a single
 * space and a characterId that defaults to -1. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "from" and "characterId". Both readers use the defaults when a
 * key is absent, so toBundle followed by fromBundle gives back an equal instance.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.splash

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
  val from: String? = " ",
  val characterId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): SplashFragmentArgs {
      // Sets the class loader on the Bundle before any values are read from it.
      bundle.setClassLoader(SplashFragmentArgs::class.java.classLoader)
      val __from : String?
      if (bundle.containsKey("from")) {
        // A key that is present but holds null keeps null here; the single-space default applies
        // only when the key is missing.
        __from = bundle.getString("from")
      } else {
        __from = " "
      }
      val __characterId : Int
      if (bundle.containsKey("characterId")) {
        __characterId = bundle.getInt("characterId")
      } else {
        __characterId = -1
      }
      return SplashFragmentArgs(__from, __characterId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
      val __from : String?
      if (savedStateHandle.contains("from")) {
        // As in fromBundle, a stored null for from is accepted as it is.
        __from = savedStateHandle["from"]
      } else {
        __from = " "
      }
      val __characterId : Int?
      if (savedStateHandle.contains("characterId")) {
        // A stored null for characterId is rejected with IllegalArgumentException, while a missing
        // key yields -1.
        __characterId = savedStateHandle["characterId"]
        if (__characterId == null) {
          throw IllegalArgumentException("Argument \"characterId\" of type integer does not support null values")
        }
      } else {
        __characterId = -1
      }
      return SplashFragmentArgs(__from, __characterId)
    }
  }
}
