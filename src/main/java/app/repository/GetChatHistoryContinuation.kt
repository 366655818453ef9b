// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ChatRepositoryImpl.getChatHistory]. The fields keep the function's locals
 * so it can resume where it left off.
 */
class GetChatHistoryContinuation(
    val repository: ChatRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var index: Int = 0

    var pageCount: Int = 0

    var pageIndex: Int = 0

    var chatIterator: Iterator<Any?>? = null

    var chatCollection: Collection<Any?>? = null

    var mappedCollection: Collection<Any?>? = null

    var chatList: List<Any?>? = null

    var chatCollection2: Collection<Any?>? = null

    var currentItem: Any? = null

    var messageCollection: Collection<Any?>? = null

    /** Result received from the most recent continuation step. */
    var result: Result<Any?>? = null

    /** Coroutine state-machine flags, preserved for resumption. */
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as a resumption, so getChatHistory continues from
        // the saved fields instead of starting a fresh call.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // Re-enters getChatHistory with this continuation; whatever it returns, including
        // COROUTINE_SUSPENDED, goes back to the resumer.
        return repository.getChatHistory(0, this)
    }

}
