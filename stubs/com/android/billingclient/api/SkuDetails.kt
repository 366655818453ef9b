// Stand-in for Google Play Billing's legacy SkuDetails, which no registry here serves: holds the
// JSON it was made from.
package com.android.billingclient.api

class SkuDetails(val originalJson: String)
