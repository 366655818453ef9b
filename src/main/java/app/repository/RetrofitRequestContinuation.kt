// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChatRepositoryImpl.retrofitRequest]; keeps its state across suspension.
 */
class RetrofitRequestContinuation(
    val repository: ChatRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /** Response kept across the suspension point. */
    var response: RetrofitResponse<Any?>? = null

    /** Result provided by the coroutine machinery. */
    var result: Result<Any?>? = null

    /** Coroutine state-machine flags, preserved for resumption. */
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this object as a resumption so retrofitRequest continues with this
        // continuation rather than wrapping a new one.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return repository.retrofitRequest(null, this)
    }

}
