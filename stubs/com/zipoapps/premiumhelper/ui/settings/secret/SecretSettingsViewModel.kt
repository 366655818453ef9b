// Stand-in for the premium SDK's secret settings view model: only its screen state.
package com.zipoapps.premiumhelper.ui.settings.secret

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SecretSettingsViewModel : ViewModel() {
    val state = MutableStateFlow<UiState>(UiState.Loading)

    sealed class UiState {
        object Loading : UiState()

        data class Content(
            val totoParams: List<Any>,
            val source: String,
            val timestamp: Long,
            val isDebugEnabled: Boolean,
        ) : UiState()
    }
}
