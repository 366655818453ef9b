package app.lifecycle

import util.pool.Listener

/**
 * Listeners registered here receive the trim-memory value as an Int.
 */
interface TrimMemoryObserver {

    fun addOnTrimMemoryListener(listener: Listener<Int>)

    fun removeOnTrimMemoryListener(listener: Listener<Int>)
}
