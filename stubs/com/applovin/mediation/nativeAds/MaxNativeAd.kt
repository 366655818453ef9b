// Stand-in for the AppLovin MAX SDK's native ad (com.applovin.mediation.nativeAds), which no
// registry here serves. No native ad is ever loaded.
package com.applovin.mediation.nativeAds

abstract class MaxNativeAd
