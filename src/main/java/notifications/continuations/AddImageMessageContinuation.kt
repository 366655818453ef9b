/*
 * Holds the suspended frame of the worker's add-image-and-notify call, with imageContent and
 * messageContent keeping values across suspension. Each resumption records the incoming result,
 * flags the label, and re-enters the worker method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notifications.continuations

import app.chat.model.GalleryItem
import app.entity.CharacterEntity
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddImageMessageContinuation(
    @JvmField val worker: BackgroundAppMessagesWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var imageContent: GalleryItem? = null
    @JvmField var messageContent: CharacterEntity? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine
        label = label or Int.MIN_VALUE
        // This same object goes back in as the continuation, so the resumed call sees the label
        // and saved fields set here.
        return worker.addImageMessageToDbAndShowNotification(null, this)
    }
}
