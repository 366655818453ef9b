package app.lifecycle

import android.content.res.Configuration
import util.pool.Listener

/**
 * Listeners registered here receive a Configuration that may be null.
 */
interface ConfigurationObserver {

    fun addOnConfigurationChangedListener(listener: Listener<Configuration?>)

    fun removeOnConfigurationChangedListener(listener: Listener<Configuration?>)
}
