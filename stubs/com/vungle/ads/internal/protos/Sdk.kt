// Stand-in for the Vungle SDK's protobuf error reasons (com.vungle.ads.internal.protos), which no
// registry here serves.
package com.vungle.ads.internal.protos

class Sdk {
    class SDKError {
        enum class Reason { AD_NOT_LOADED, INVALID_WATERFALL_PLACEMENT_ID }
    }
}
