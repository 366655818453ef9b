/*
 * Keeps up to maxPoolSize released instances in a last-in-first-out array, where size counts the
 * stored items and marks the next free slot for both acquire and release.
 */
package util.pool

/**
 * Fixed-size pool of reusable instances; not thread-safe.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) {

    private val items: Array<Any?>
    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    open fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = items[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            items[lastPooledIndex] = null
            size--
            instance
        } else null
    }

    open fun release(instance: T): Boolean {
        // Releasing an instance that is already pooled throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not stored.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
