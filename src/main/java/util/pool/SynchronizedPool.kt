/*
 * Lets threads share the pool: acquire and release each run under one private lock, so size and
 * slots change together.
 */
package util.pool

class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun acquire(): T? {
        return synchronized(lock) {
            super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        return synchronized(lock) {
            super.release(instance)
        }
    }
}
