package com.garrobex.aidate.presentation.fragments.paywall.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.subscriptionPeriod
import com.garrobex.aidate.R

fun Context.openLink(link: String) {
    try {
        val i = Intent(Intent.ACTION_VIEW)
        val url = link
        i.data = Uri.parse(url)
        startActivity(i)
    } catch (ex: java.lang.Exception) {
        Toast.makeText(
            this,
            getString(R.string.message_error_browser_not_found),
            Toast.LENGTH_LONG
        ).show()
        ex.printStackTrace()
    }
}

// A product counts as loaded once its subscription period is known.
fun List<ApphudProduct>.areFullyLoaded(): Boolean {
    for (product: ApphudProduct in this) {
        val period = product.productDetails?.subscriptionPeriod()
        // One product without details or a period makes the whole list unloaded.
        if( period == null ) return false
    }
    return true
}

fun ApphudPaywall.isFullyLoaded(): Boolean {
    // Null products count as not loaded, but an empty list counts as loaded.
    return products?.areFullyLoaded() ?: false
}
