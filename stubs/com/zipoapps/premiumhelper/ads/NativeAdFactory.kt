// Stand-in for the premium SDK's native ad factory: its builder only keeps the context (no ads here).
package com.zipoapps.premiumhelper.ads

import android.content.Context

class NativeAdFactory {
    class Builder(val context: Context)
}
