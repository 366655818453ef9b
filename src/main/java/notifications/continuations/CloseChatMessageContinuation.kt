/*
 * Holds the suspended frame of the worker's sendMessageToApi call, with characterWithGallery and
 * images keeping values across suspension. Each resumption stores the result, flags the label, and
 * calls back into that method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notifications.continuations

import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CloseChatMessageContinuation(
    @JvmField val worker: CloseChatMessageWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var characterWithGallery: CharacterWithGallery? = null
    @JvmField var images: ArrayList<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine
        label = label or Int.MIN_VALUE
        // The method is reached through the class, with the worker passed explicitly as its first
        // argument.
        return CloseChatMessageWorker.sendMessageToApi(worker, null, this)
    }
}
