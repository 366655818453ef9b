// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.repository

import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Helper lambda used by [ChatRepositoryImpl.retrofitRequest] to wrap the secondary
 * delayed remote call.
 */
class SecondResponseDeferredLambda(
    val repository: ChatRepositoryImpl,
    val requestBody: AiRequestBodyDto,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** Index of the suspension point to resume at. */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SecondResponseDeferredLambda(repository, requestBody, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SecondResponseDeferredLambda)
            .invokeSuspend(Result.success(Unit))

    /**
     * Works in three steps: label 0 starts the wait, label 1 resumes after the wait and falls
     * through to the send, and label 2 returns the request's outcome.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label advances before the delay, so the resume after the wait enters branch
                // 1 instead of starting the delay again.
                label = 1
                val pause: suspend () -> Unit = { delay(7_000L) } // delay for 7 seconds
                // Only a suspended delay returns here; if the delay completes at once, control
                // falls through to the send below.
                if (pause.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A cancellation during the wait arrives here as a failure and is rethrown, so the
            // request is never sent.
            1 -> result.getOrThrow()
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The config is read only after the wait, so any change made during those seconds is used.
        val config = RemoteConfigManager.getAiConfig()
        label = 2
        val request: suspend () -> Any? = {
            repository.remoteSource.sendRequest(
                config,
                requestBody
            )
        }
        // For example, a run started at 0 s resumes near 7 s and sends with label 2; a call that
        // suspends returns COROUTINE_SUSPENDED, and branch 2 later returns its response.
        return request.startCoroutineUninterceptedOrReturn(this)
    }

}
