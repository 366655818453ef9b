// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiResponseDto
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Body of the async job in [RetrofitResponseLambda] that awaits the second Retrofit request.
 */
class SecondDeferredLambda(
    val secondDeferred: Deferred<ApiResponse<AiResponseDto>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Index of the suspension point to resume at. */
    var label: Int = 0

    /**
     * Each start gets its own instance and label; the scope argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SecondDeferredLambda(secondDeferred, completion as Continuation<Any?>)

    /**
     * Runs the first step at once, with Result.success(Unit) as the placeholder input.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SecondDeferredLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                result.getOrThrow()
                // Moving to label 1 first means the resumed await is handled by branch 1.
                label = 1
                val awaitResponse: suspend () -> Any? = { secondDeferred.await() }
                // If the deferred is already done, its response comes back directly; otherwise
                // COROUTINE_SUSPENDED is returned.
                awaitResponse.startCoroutineUninterceptedOrReturn(this)
            }
            // Returns the awaited response, or rethrows, for example, the cancellation raised when
            // the first request wins and cancels secondDeferred.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

}
