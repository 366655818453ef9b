/*
 * Lazily creates three startup components. Before each one it waits a bounded time for a
 * dependency: configuration readiness up to 1000 ms, a device id up to 1000 ms, session readiness
 * up to 3000 ms. The wait's result is discarded, so the component is created whatever it returned.
 */
package app.startup2

import app.config.ConfigSource
import app.context.ContextHolder
import app.deviceid.AndroidIdProvider
import app.deviceid.SessionStore
import app.util.runCatchingWithTimeout

class AppStartupInitializer(
    private val configSource: ConfigSource,
    private val prefsStore: ContextHolder,
    private val sessionStore: SessionStore,
) {
    val appStartupTwo by lazy {
        runCatchingWithTimeout(1_000L) { configSource.awaitReady() }.getOrDefault("")
        AppStartupTwo()
    }
    val appStartupOne by lazy {
        runCatchingWithTimeout(1_000L, AndroidIdProvider(prefsStore)).getOrDefault("")
        AppStartupOne()
    }
    val appStartupThree by lazy {
        runCatchingWithTimeout(3_000L) { sessionStore.awaitSessionReady() }.getOrNull()
        AppStartupThree()
    }
}
