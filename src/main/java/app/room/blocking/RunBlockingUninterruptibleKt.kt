package app.room.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A runBlocking that ignores interruptions and waits for the task to finish.
 *
 * @param T The return type.
 * @param block The task.
 * @return The result of the task.
 */
fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clears any pending interrupt first, or runBlocking would throw InterruptedException before
    // the task starts.
    Thread.interrupted()
    return runBlocking(EmptyCoroutineContext) {
        val interceptor = coroutineContext[ContinuationInterceptor]!!

        val deferred = CompletableDeferred<T>()
        // GlobalScope keeps the task out of the outer scope, so an interrupt cannot cancel it;
        // UNDISPATCHED starts it at once on this thread.
        GlobalScope.launch(interceptor, start = CoroutineStart.UNDISPATCHED) {
            try {
                deferred.complete(block())
            } catch (t: Throwable) {
                deferred.completeExceptionally(t)
            }
        }

        while (!deferred.isCompleted) {
            try {
                // Each interrupt ends this nested wait, and the loop then waits again.
                return@runBlocking runBlocking(interceptor) {
                    deferred.await()
                }
            } catch (e: InterruptedException) {
                // Interrupted while waiting: keep waiting until the task completes.
            }
        }

        // Rethrows the task's failure, if any.
        return@runBlocking deferred.getCompleted()
    }
}
