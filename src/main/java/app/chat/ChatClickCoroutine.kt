/*
 * Handles a click on a chat message: the fragment first processes the message, then, if it is
 * still added, shows a dialog on the main thread with the given exception handler in the context.
 * The dialog gets two actions built from the same fragment, message and character, passed 1 and 2.
 */
package app.chat

import app.actions.CharacterAction
import app.chat.model.ChatMessage
import app.dialog.DialogHelper
import app.repository.FragmentAction
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatFragment.chatClickCoroutine(message: ChatMessage, dialogHandler: DialogExceptionHandler, character: Character) {
    this.processMessage(message)

    // The check comes after processMessage returns, because requireActivity in the dialog step
    // throws once the fragment is detached.
    if (this.isAdded) {
        withContext(Dispatchers.Main + dialogHandler) {
            chatClickDialogCoroutine(message, character)
        }
    }
}

private suspend fun ChatFragment.chatClickDialogCoroutine(message: ChatMessage, character: Character) {
    val activity = this.requireActivity()
    DialogHelper.showDialog(
        activity,
        R.string.age_smth_wrong,
        CharacterAction(this, message, character, 1),
        FragmentAction(this, message, character, 2)
    )
}
