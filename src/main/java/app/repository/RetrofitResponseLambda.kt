// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiResponseDto
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Lambda-style coroutine that awaits both retrofit calls and returns whichever finishes first.
 */
class RetrofitResponseLambda(
    val firstDeferred: Deferred<ApiResponse<AiResponseDto>>,
    val secondDeferred: Deferred<ApiResponse<AiResponseDto>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Index of the suspension point to resume at. */
    var label: Int = 0

    /** Coroutine scope the lambda was started in. */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = RetrofitResponseLambda(firstDeferred, secondDeferred, completion as Continuation<Any?>)
        // The value handed to create is kept as the scope; invokeSuspend casts it to
        // CoroutineScope, so starting this lambda with any other value fails with a
        // ClassCastException.
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as RetrofitResponseLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as CoroutineScope

                // Each async child only awaits its matching deferred, and both start in the given
                // scope as its children, so the two requests race while the select below waits.
                val firstAsync = scope.async(
                    block = FirstDeferredLambda(firstDeferred, null)
                        as suspend CoroutineScope.() -> ApiResponse<AiResponseDto>
                )
                val secondAsync = scope.async(
                    block = SecondDeferredLambda(secondDeferred, null)
                        as suspend CoroutineScope.() -> ApiResponse<AiResponseDto>
                )

                // Whichever call completes first cancels the other one.
                val onFirst = FirstResponseHandlerLambda(secondDeferred, null)
                    as suspend (ApiResponse<AiResponseDto>) -> Any?
                val onSecond = SecondResponseHandlerLambda(firstDeferred, null)
                    as suspend (ApiResponse<AiResponseDto>) -> Any?

                label = 1
                // Both clauses register on one select, and only the clause of the child that
                // finishes first runs its handler; that handler's return value becomes the select
                // result.
                val awaitFirst: suspend () -> Any? = {
                    select<Any?> {
                        // If the first child wins, its handler cancels secondDeferred and returns
                        // the first response; if the second wins, the other handler cancels
                        // firstDeferred instead.
                        firstAsync.onAwait(onFirst)
                        secondAsync.onAwait(onSecond)
                    }
                }
                // Returns COROUTINE_SUSPENDED until a child finishes; the label is already 1, so
                // the later resume goes to branch 1.
                awaitFirst.startCoroutineUninterceptedOrReturn(this)
            }
            // Returns the winning response, or rethrows the failure of the child that completed
            // first, because onAwait passes that error on.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

}
