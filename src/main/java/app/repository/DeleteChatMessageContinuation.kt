// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import app.entity.ChatHistoryItemDbo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine lambda used by [ChatRepositoryImpl.deleteMessageFromChatHistory] to delete a single
 * message through the repository's data source.
 */
class DeleteChatMessageContinuation(
    /** Repository instance that owns the data source. */
    val repository: ChatRepositoryImpl,

    /** Message that should be removed. */
    val message: ChatHistoryItemDbo,

    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * A new instance is built for every call so each run keeps its own state; the value argument
     * is ignored because only the repository and message are captured.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DeleteChatMessageContinuation(repository, message, completion as Continuation<Any?>)

    /**
     * Starts the run straight away with a successful Unit result, as no earlier step exists.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as DeleteChatMessageContinuation)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure handed in on resume is rethrown here, before the data source is touched.
        result.getOrThrow()
        repository.dataSource.deleteMessage(message)
        return Unit
    }

}
