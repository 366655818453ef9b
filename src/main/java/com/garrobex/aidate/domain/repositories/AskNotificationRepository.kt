/*
 * Notification permission steps run from a Fragment: a conditional dialog, the system prompt, a
 * check before prompting, and opening settings.
 */
package com.garrobex.aidate.domain.repositories

import androidx.fragment.app.Fragment
import com.garrobex.aidate.domain.enteties.Character

interface AskNotificationRepository {
    fun showPermissionDialogIfNeed(fragment: Fragment, character: Character, onGoNext: () -> Unit)
    fun askNotificationSystemDialog(fragment: Fragment, onGoNext: () -> Unit)
    fun canShowSystemDialog(fragment: Fragment): Boolean
    fun goToSettings(fragment: Fragment)
}
