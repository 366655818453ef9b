/*
 * Navigation arguments for the image detail screen, carrying one required imageUrl under the key
 * "imageUrl". toBundle and toSavedStateHandle write that key. fromBundle and fromSavedStateHandle
 * read it back. Both readers throw IllegalArgumentException when the key is absent or holds null.
 */
package com.garrobex.aidate.presentation.fragments.image_detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageDetailFragmentArgs(
  val imageUrl: String,
) : NavArgs {
  fun toBundle(): Bundle = bundleOf("imageUrl" to imageUrl)

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("imageUrl", imageUrl)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageDetailFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read out of
      // it.
      bundle.setClassLoader(ImageDetailFragmentArgs::class.java.classLoader)
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ImageDetailFragmentArgs(__imageUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageDetailFragmentArgs {
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        // The get is unchecked and returns String?. A stored null passes contains, so the null
        // check below is still needed.
        __imageUrl = savedStateHandle["imageUrl"]
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ImageDetailFragmentArgs(__imageUrl)
    }
  }
}
