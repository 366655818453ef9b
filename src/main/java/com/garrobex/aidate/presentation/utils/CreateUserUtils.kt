package com.garrobex.aidate.presentation.utils

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R

/** dp to pixels with the system display density. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Opens the start paywall, passing the screen it was opened from (as RoleplayInfoFragment does) and,
 * from a chat push, the character to open afterwards.
 */
fun showPaywall(fragment: Fragment, from: String, characterId: Int = -1) {
    fragment.findNavController().navigate(
        R.id.startPaywallFragment, bundleOf("from" to from, "characterId" to characterId)
    )
}
