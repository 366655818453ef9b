// Stand-in for the premium SDK's native-ad holder: no ads here, so it holds nothing.
package com.zipoapps.premiumhelper.ads

class NativeAdHelper
