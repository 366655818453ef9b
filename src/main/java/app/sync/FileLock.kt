/*
 * Maps each file name to a single ReentrantLock held in a static map, and optionally creates a
 * FileStorage for the same name.
 */
package app.sync

import storage.FileStorage

import java.util.concurrent.locks.ReentrantLock

class FileLock(filename: String, tryExternal: Boolean) {

    companion object {
        class Guard
        val mutex = Guard()
        val locks = mutableMapOf<String, ReentrantLock>()
    }

    // One lock per file name, shared by all instances.
    val lock = synchronized(mutex) {
        // Holding mutex makes the lookup and insert one atomic step, because the map itself is not
        // thread-safe.
        locks.getOrPut(filename) {
            ReentrantLock()
        }
    }

    val fileStorage = if (tryExternal) FileStorage(filename) else null
}
