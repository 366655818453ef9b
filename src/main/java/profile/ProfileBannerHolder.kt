package profile

import androidx.fragment.app.Fragment

/** The premium banner of a profile screen: a tap opens the paywall from [hostFragment]. */
interface ProfileBannerHolder {
    fun hostFragment(): Fragment
}
