// Stand-in for the premium SDK's offer screen: its view model holds the loaded offer (sku) and the
// purchase source; PurchaseTask is the purchase flow, which here buys nothing (premium stays unpaid).
package com.zipoapps.premiumhelper.ui.offers

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PremiumOfferScreen : Fragment() {
    val viewModel: OfferViewModel by lazy { ViewModelProvider(this)[OfferViewModel::class.java] }
}

class Offer(val sku: String)

class OfferViewModel : ViewModel() {
    var offer: Offer? = null
    var source: String = ""

    fun skipPurchase() {
        Log.d("PremiumHelper", "purchase skipped")
    }
}

@Suppress("UNUSED_PARAMETER")
fun PurchaseTask(
    screen: PremiumOfferScreen,
    offer: Offer,
    viewModel: OfferViewModel,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    Log.d("PremiumHelper", "purchase of ${offer.sku} is not available")
}
