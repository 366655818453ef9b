/*
 * Navigation arguments for the main screen, carrying one required Int, position, under the key
 * "position". It converts to and from a Bundle and a SavedStateHandle. A missing key throws
 * IllegalArgumentException in both readers.
 */
package com.garrobex.aidate.presentation.fragments.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val position: Int,
) : NavArgs {
  fun toBundle(): Bundle = bundleOf("position" to position)

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("position", position)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      bundle.setClassLoader(MainFragmentArgs::class.java.classLoader)
      val __position : Int
      if (bundle.containsKey("position")) {
        // getInt yields a primitive, so this path needs no null check. The SavedStateHandle path
        // below reads a boxed Int? and does need one.
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__position)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        // A stored null passes contains, for example after set("position", null). The check below
        // rejects it with IllegalArgumentException instead of constructing the args.
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__position)
    }
  }
}
