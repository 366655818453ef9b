/*
 * Defines an AdError with code 222, raised when a placement's header bidding status contradicts
 * loadAd arguments.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class HeaderBiddingStatusError(placementId: String) : AdError(
    222,
    Sdk.SDKError.Reason.INVALID_WATERFALL_PLACEMENT_ID,
    "$placementId header bidding status does not match with loadAd parameters",
    placementId,
)
