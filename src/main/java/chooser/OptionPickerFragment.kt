package chooser

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.chat.model.Audience

/** Picks who the user wants to meet ([Audience]); ProviderInvoker kind 12 reads the picked title. */
class OptionPickerFragment : Fragment() {
    val viewModel: OptionPickerViewModel by viewModels()

    class OptionPickerViewModel : ViewModel() {
        var selectedPosition = Audience.NONE.pos
    }
}
