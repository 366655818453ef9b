/*
 * Holds the suspended frame of the worker's sendMessage call, with character keeping a value
 * across suspension. Each resumption stores the incoming result, flags the label, and calls the
 * static sendMessage with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notifications.continuations

import com.garrobex.aidate.data.db.CharacterWithChat
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendMessageContinuation(
    @JvmField val worker: BackgroundAppMessagesWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var character: CharacterWithChat? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine
        label = label or Int.MIN_VALUE
        // The worker is passed explicitly, and null fills the other argument, since the state
        // travels in this object.
        return BackgroundAppMessagesWorker.sendMessage(worker, null, this)
    }
}
