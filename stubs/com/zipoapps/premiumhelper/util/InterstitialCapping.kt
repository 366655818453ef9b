// Stand-in for the premium SDK's interstitial capping: it only holds the configuration it reads.
package com.zipoapps.premiumhelper.util

import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration

class InterstitialCapping(val configuration: PremiumHelperConfiguration)
