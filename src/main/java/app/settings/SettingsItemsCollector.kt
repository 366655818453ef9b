/*
 * Watches the view model's character flow and hands a character to the tracker's dialog, passing
 * the listener as its completion block.
 */
package app.settings

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class SettingsItemsCollector(
    private val fragment: SettingsFragment,
    private val listener: GenerationCallback
) {

    suspend fun collect(scope: CoroutineScope) {
        // Shows the dialog for the first non-null character, then cancels the collecting scope.
        fragment.settingsViewModel.characterFlow.collect { character ->
            if (character == null) return@collect
            Log.d("notifRepository", "showPermissionDialogIfNeed")
            // The listener is not called here; it runs only when the tracker invokes this block.
            fragment.analyticsTracker.showCharacterDialog(fragment, character) {
                listener.action()
            }
            // Cancelling the caller's scope ends this collection when it runs inside that scope,
            // so later emissions open no second dialog.
            scope.cancel()
        }
    }
}
