package com.garrobex.aidate.utils

import android.util.Log
import com.apphud.sdk.domain.ApphudProduct

/**
 * Records which paywall screen (type and id) a subscription was bought on.
 */
object SubscribeLogger {
    fun notifyUserSubscribed(product: ApphudProduct, screenType: Int, screenId: Int) {
        Log.d("tag_subs", "subscribed ${product.productId} on paywall $screenType/$screenId")
    }
}
