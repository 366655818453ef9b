/*
 * Passes each value that collectLatestValues delivers from the view model's uiState to
 * renderState.
 */
package app.chat

import app.flow.collectLatestValues
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

suspend fun ChatFragment.setStatesCoroutine() {
    collectLatestValues(this.viewModel.uiState) { state ->
        this.renderState(state)
    }
}
