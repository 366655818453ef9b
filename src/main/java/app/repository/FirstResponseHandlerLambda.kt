// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiResponseDto
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Selection callback invoked when the first retrofit call finishes. Cancels the second call
 * and returns the first response.
 */
class FirstResponseHandlerLambda(
    val secondDeferred: Deferred<ApiResponse<AiResponseDto>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Response of the call that finished. */
    var response: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FirstResponseHandlerLambda(secondDeferred, completion as Continuation<Any?>)
        // The response select passes to this clause is stored here because invokeSuspend takes no
        // arguments.
        lambda.response = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as FirstResponseHandlerLambda)
            .invokeSuspend(Result.success(Unit))

    /**
     * No suspension point: the handler cancels and returns in one step.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val finishedResponse = response
        result.getOrThrow()
        // A null cause means a default CancellationException; cancelling a deferred that has
        // already completed has no effect.
        secondDeferred.cancel(null)
        return finishedResponse
    }

}
