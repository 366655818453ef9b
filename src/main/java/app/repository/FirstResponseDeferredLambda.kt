// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Lambda used by [ChatRepositoryImpl.retrofitRequest] to send the first remote request right
 * away.
 */
class FirstResponseDeferredLambda(
    val repository: ChatRepositoryImpl,
    val requestBody: AiRequestBodyDto,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Index of the suspension point to resume at. */
    var label: Int = 0

    /**
     * A fresh instance per start keeps the label separate for each run, while the repository and
     * request body are carried over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FirstResponseDeferredLambda(repository, requestBody, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as FirstResponseDeferredLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                result.getOrThrow()
                // The AI config is read on every start, so the request uses whatever values the
                // config manager holds at that moment.
                val config = RemoteConfigManager.getAiConfig()
                // Set before sending so that a request which suspends resumes into branch 1.
                label = 1
                val request: suspend () -> Any? = {
                    repository.remoteSource.sendRequest(
                        config,
                        requestBody
                    )
                }
                // Sends at once with no wait, unlike SecondResponseDeferredLambda, which pauses
                // first; returns COROUTINE_SUSPENDED, or the response if the call finishes without
                // suspending.
                request.startCoroutineUninterceptedOrReturn(this)
            }
            // Resumed with the call's outcome: returns the response, or rethrows the error the
            // call raised.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

}
