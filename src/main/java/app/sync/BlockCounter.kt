/*
 * Counts outstanding blocks. tryBlock increments the count only while closed is false, and each
 * unblock should pair with one successful tryBlock.
 */
package app.sync

import androidx.room.v_2.f

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class BlockCounter(val source: f) {
    val blockCount = AtomicInteger(0)
    val closed = AtomicBoolean(false)

    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!closed.get()) {
                blockCount.incrementAndGet()
                return true
            }
            return false
        }
    }

    fun unblock() {
        synchronized(this) {
            blockCount.decrementAndGet()
            // The decrement has already happened when this check runs, so an extra unblock leaves
            // the count negative and throws IllegalStateException.
            check(blockCount.get() >= 0) { "Unbalanced call to unblock() detected." }
        }
    }
}
