/*
 * Declares how callers register and unregister callbacks that receive configuration changes, which
 * may arrive as null.
 */
package app.lifecycle

import android.content.res.Configuration
import androidx.core.util.Consumer as Listener

interface ConfigurationObserver {

    fun addOnConfigurationChangedListener(listener: Listener<Configuration?>)

    fun removeOnConfigurationChangedListener(listener: Listener<Configuration?>)
}
