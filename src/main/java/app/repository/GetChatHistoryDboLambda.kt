// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine lambda used by [ChatRepositoryImpl.getChatHistory] to read the stored chat history
 * from the repository's data source.
 */
class GetChatHistoryDboLambda(
    val repository: ChatRepositoryImpl,
    val chatId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * The value argument is ignored; only repository and chatId are carried into the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        GetChatHistoryDboLambda(repository, chatId, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as GetChatHistoryDboLambda)
            .invokeSuspend(Result.success(Unit))

    /**
     * There is no suspension point here, so the data source call runs in a single step.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The data source result is returned as is, without mapping or null checks.
        return repository.dataSource.getChatHistory(chatId)
    }

}
