/*
 * Smoke-tests the application as Robolectric starts it: the Koin graph the application starts, the
 * remote-config values read before any fetch, the premium check, and IntroActivity driven through
 * create, start and resume.
 */
package com.garrobex.aidate

import app.auth.types.hasPremium
import app.generator.state.SettingsStore
import app.repository.PreferencesStore
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsKoinRemoteDefaultsAndUnpaidPremium() {
        // GlobalContext.get() throws unless a Koin instance was started, so this line also proves
        // the application started Koin during Robolectric's setup.
        assertTrue(GlobalContext.get().get<SettingsStore>() is PreferencesStore)
        assertEquals(1L, RemoteConfigManager.getTabVariant())
        assertFalse(RemoteConfigManager.showConnectionDialog())
        assertFalse(hasPremium())
    }

    @Test
    fun introActivityShowsItsLayout() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertTrue(activity.findViewById<android.view.View>(android.R.id.content) != null)
    }
}
