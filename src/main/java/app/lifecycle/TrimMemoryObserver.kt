/*
 * Declares how to add and remove listeners that receive integer trim-memory levels.
 */
package app.lifecycle

import androidx.core.util.Consumer as Listener

interface TrimMemoryObserver {

    fun addOnTrimMemoryListener(listener: Listener<Int>)

    fun removeOnTrimMemoryListener(listener: Listener<Int>)
}
