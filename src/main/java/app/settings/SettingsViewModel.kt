package app.settings

import androidx.lifecycle.ViewModel
import app.auth.types.hasPremium as premium
import kotlinx.coroutines.flow.MutableSharedFlow

/** The settings tab's state: the premium status its list is built for, and the actions its helpers send. */
class SettingsViewModel : ViewModel() {
    val hasPremium: Boolean get() = premium()

    val events = MutableSharedFlow<Runnable>()

    fun onViewCreated() = Unit
}
