// Stand-in for the Vungle SDK's placement model (com.vungle.ads.internal.model), which no registry
// here serves.
package com.vungle.ads.internal.model

data class Placement(val id: String, val isInterstitial: Boolean = false, val isAppOpen: Boolean = false)
