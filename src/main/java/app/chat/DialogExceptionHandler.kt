/*
 * Coroutine context element that receives exceptions as a CoroutineExceptionHandler and only logs
 * them under tag_exception; its key is supplied by the caller instead of being fixed.
 */
package app.chat

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DialogExceptionHandler(clazz: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(clazz),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("tag_exception", "show dialog exception: $exception")
    }
}
