/*
 * Message click callback that starts OpenImageCoroutine in the fragment's lifecycleScope with the
 * clicked message, its index and the character.
 */
package app.chat

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.chat.model.ChatMessage
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.chat.OpenImageCoroutine
import kotlinx.coroutines.launch

class OpenImageHandler(private val fragment: ChatFragment, private val character: Character) :
    (ChatMessage, Int) -> Unit {
    override fun invoke(message: ChatMessage, index: Int) {
        // Only a throw from launch itself reaches the catch. Failures inside the coroutine body go
        // to the scope, not here.
        try {
            fragment.lifecycleScope.launch(
                block = OpenImageCoroutine(fragment, message, index, character),
            )
        } catch (e: Exception) {
            // Starting the coroutine failed: log it and try once more.
            Log.e("tag_exception", "openImage: $e")
            // This second launch is outside the try, so if it throws too, the exception propagates
            // to the caller.
            fragment.lifecycleScope.launch(
                block = OpenImageCoroutine(fragment, message, index, character),
            )
        }
    }
}
