/*
 * A two-argument suspend lambda, taking a CoroutineScope, that loads the first row from the
 * worker's userDao and maps it with toUser. Each invoke builds a fresh instance bound to the same
 * worker, then starts it at once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package notifications.continuations

import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import com.garrobex.aidate.data.mappers.toUser

class LoadUserSuspendLambda(
    @JvmField val worker: CloseChatMessageWorker,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadUserSuspendLambda(worker, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A new instance per call gives each run its own state, so concurrent invocations do not
        // share a frame.
        return (create(p1, p2) as LoadUserSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // If getAll returns nothing, first throws NoSuchElementException, and that reaches the
        // caller.
        return worker.userDao.getAll().first().toUser()
    }
}
