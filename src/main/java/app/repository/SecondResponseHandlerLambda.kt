// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiResponseDto
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Selection callback invoked when the second retrofit call finishes first. Cancels the other
 * request and passes through the chosen response.
 */
class SecondResponseHandlerLambda(
    val firstDeferred: Deferred<ApiResponse<AiResponseDto>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Response of the call that finished. */
    var response: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SecondResponseHandlerLambda(firstDeferred, completion as Continuation<Any?>)
        // The response select delivers for the second clause is kept for invokeSuspend to return.
        lambda.response = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as SecondResponseHandlerLambda)
            .invokeSuspend(Result.success(Unit))

    /**
     * Runs in one step with no suspension; only a failure passed in through result stops the
     * cancel.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val finishedResponse = response
        result.getOrThrow()
        // Cancelling with a null cause uses a default CancellationException and has no effect if
        // the first request already completed.
        firstDeferred.cancel(null)
        return finishedResponse
    }

}
