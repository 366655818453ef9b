package app.settings

import androidx.lifecycle.ViewModel
import app.auth.types.hasPremium as premium
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/** The settings tab's state: the premium status its list is built for, and the actions its helpers send. */
class SettingsViewModel : ViewModel() {
    val hasPremium: Boolean get() = premium()

    val events = MutableSharedFlow<Runnable>()

    /** The languages the chat can be set to (the chooser waits for them). */
    val uiState = MutableSharedFlow<State>(replay = 1)

    /** The character the notification-permission dialog names (SettingsItemsCollector waits for one); none is set yet. */
    val characterFlow = MutableStateFlow<Character?>(null)

    fun onViewCreated() {
        uiState.tryEmit(State.Languages(Locale.getISOLanguages().map { Locale(it) }))
    }

    sealed class State {
        data class Languages(val locales: List<Locale>) : State()
    }
}
