/*
 * Sets in-app remote-config defaults on the shared instance and checks how RemoteConfigManager
 * turns them into values. Values that look unset fall back to its built-in defaults, JSON and
 * numbers are parsed, and unparseable JSON also falls back.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteConfigManagerTest {
    private val remote = FirebaseRemoteConfig.getInstance()

    @Test
    fun absentSettingsGiveTheBundledDefaults() {
        remote.setDefaultsAsync(mapOf("TAB_VARIANT" to 0L, "IN_APP_MESSAGES_DELAY" to ""))  // 0 and blank count as unset
        assertEquals(1L, RemoteConfigManager.getTabVariant())
        assertEquals(15L, RemoteConfigManager.getInAppMessageDelay())
        assertFalse(RemoteConfigManager.showConnectionDialog())
    }

    @Test
    fun jsonAndNumberSettingsAreParsed() {
        remote.setDefaultsAsync(
            mapOf(
                "IN_APP_MESSAGES_DELAY" to "{\"startDelay\": 40}",
                "GALLERY_PRICES" to "{\"prices\": [7, 9]}",
                "COST_DAILY_REWARD" to "[1, 2]",
                "SHOW_CONNECTION_DIALOG" to 2L,
            )
        )
        assertEquals(40L, RemoteConfigManager.getInAppMessageDelay())
        assertEquals(listOf(7, 9), RemoteConfigManager.getGalleryPrices().prices)
        // The list holds two entries, and an argument of 5 still yields 2, its last entry.
        assertEquals(2L, RemoteConfigManager.getCostDailyReward(5))
        // A stored 2 turns the dialog on, while the first test, which sets no value for this key,
        // sees it off.
        assertTrue(RemoteConfigManager.showConnectionDialog())
    }

    @Test
    fun brokenJsonFallsBackToTheDefault() {
        remote.setDefaultsAsync(mapOf("GALLERY_CUSTOM_PRICE" to "not json", "IN_APP_MESSAGES_DELAY" to "{"))
        assertEquals(listOf(10, 15, 20), RemoteConfigManager.getGalleryCustomPrice().prices)
        assertEquals(15L, RemoteConfigManager.getInAppMessageDelay())
    }
}
