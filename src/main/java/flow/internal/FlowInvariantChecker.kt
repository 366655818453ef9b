/*
 * Runs as the operation of a fold over an emission's coroutine context, comparing each element
 * with the element under the same key in the collector's collectContext. Each matching element
 * adds one to the running count. The Job element is instead traced back to its owning coroutine,
 * and if that is not the collecting job, check throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowInvariantChecker(
    @JvmField val collector: SafeCollector<*>
) : (Int, CoroutineContext.Element) -> Int {

    override fun invoke(countTillNow: Int, elementInContext: CoroutineContext.Element): Int {
        val key = elementInContext.key
        val collectElement = collector.collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            val emissionParentJob = (elementInContext as Job).transitiveCoroutineParent(collectJob)
            check(emissionParentJob === collectJob) {
                "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // When the collect context has no job there is nothing to match, so the count stays
            // the same.
            return if (collectJob == null) countTillNow else countTillNow + 1
        } else {
            // A differing element resets the total to Int.MIN_VALUE. Later +1 steps keep it far
            // below zero.
            if (elementInContext !== collectElement) return Int.MIN_VALUE
            return countTillNow + 1
        }
    }
}

// Walks up through scope coroutines until the collector's job or a job that is not a scope coroutine is reached
internal fun Job?.transitiveCoroutineParent(collectJob: Job?): Job? {
    var job = this
    while (job != null) {
        if (job === collectJob || job !is ScopeCoroutine<*>) break
        job = job.parent
    }

    return job
}
