// Stand-in for the premium SDK's rate-us dialog (stars bar): a plain dialog fragment; c(rating,
// source) records the rating, the flag c says a rating was given.
package com.zipoapps.premiumhelper.ui.rate

import android.util.Log
import androidx.fragment.app.DialogFragment

class RateBarDialog : DialogFragment() {
    @JvmField var c: Boolean = false

    fun c(rating: Int, source: String) {
        Log.d("PremiumHelper", "rated $rating from $source")
    }
}
