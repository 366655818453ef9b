package app.generator.state

import androidx.fragment.app.Fragment
import com.garrobex.aidate.domain.enteties.Character

/** Asks for the notification permission behind a dialog (app.repository.NotificationPermissionHandlerImpl). */
interface PhotoDialogCallback {
    fun showPhotoDialog(fragment: Fragment, onResult: () -> Unit)
    fun showCharacterDialog(fragment: Fragment, character: Character, onResult: () -> Unit)
}
