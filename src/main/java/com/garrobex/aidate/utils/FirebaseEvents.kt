package com.garrobex.aidate.utils

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** Analytics events with the single parameter "item" = 1, as the screens log them inline. */
object FirebaseEvents {
    fun itemEvents(name: String) {
        Firebase.analytics.logEvent(name, Bundle().apply { putInt("item", 1) })
    }
}
