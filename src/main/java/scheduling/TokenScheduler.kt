/*
 * Stops a token's work 90 minutes after schedule unless cancel comes first; a lock-guarded map
 * ties each token to its pending runnable so that cancel can find it.
 */
package scheduling

import B1.ContextHolder
import f1.WorkToken
import f1.WorkTracker
import java.util.concurrent.TimeUnit

class TokenScheduler(
    private val runnableScheduler: ContextHolder,
    private val tracker: WorkTracker
) {
    /**
     * 90 minutes is 5,400,000 ms.
     */
    private val delayMs: Long = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val scheduledRunnables = mutableMapOf<WorkToken,Runnable>()

    fun cancel(workToken: WorkToken) {
        // Only the map removal is locked; the scheduler cancel runs outside the lock, and a token
        // with no entry is ignored.
        synchronized(lock) {
            scheduledRunnables.remove(workToken)
        }
        ?.let { runnableScheduler.cancel(it)}

    }

    fun schedule(
        workToken: WorkToken,
    ) {
        //延迟 delayMs 后对该 token 执行超时处理
        val runnable = Runnable { fetch(workToken) }
        synchronized(lock) {
            scheduledRunnables.put(workToken,runnable)
        }
        runnableScheduler.scheduleWithDelay(
            runnable,
            delayMs
        )

    }

    private fun fetch(workToken: WorkToken) {
        tracker.stopWork(workToken)
    }


}
