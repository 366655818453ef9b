/*
 * Refreshes pairing state: reloads after a profile gender change or for a premium user at the
 * swipe limit, otherwise may top up swipes.
 */
package app.pairing

import android.util.Log
import app.auth.types.hasPremium
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.sync.withLock

suspend fun SearchPairViewModel.updateIfNeeded() {
    // Reload everything when the profile's gender no longer matches the loaded one
    userGender.let {
        if (it != null && it != profileRepository.getUserProfile().gender) {
            // Both lists are emptied under the mutex before load refills them.
            listsMutex.withLock {
                shown.clear()
                buffer.clear()
            }
            load()
            return
        }
    }

    if (hasPremium() && uiState.value is SearchState.LimitReachedState) {
        load()
        return
    }

    val timer = swipeLimiter
    val left = timer.getAvailableSwipes()
    // Top-up happens only with 1–3 swipes left and at least 1,800,000 ms (30 minutes) since the
    // last swipe; 0 or 4+ swipes are left unchanged.
    if (left < 4 && left >= 1) {
        val now = System.currentTimeMillis()
        val diff = now - preferences.getLastSwipeTimeMillis()
        if (diff >= 1000 * 60 * 30) {
            timer.topUpSwipes()
            Log.d("search_pair", "${timer.getAvailableSwipes()} left, +${RemoteConfigManager.refillAmount().toInt()}")
        }
    }
}
