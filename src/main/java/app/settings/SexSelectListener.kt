package app.settings

import androidx.lifecycle.lifecycleScope
import app.chat.model.CharacterFilter
import app.chat.model.Sex
import kotlinx.coroutines.launch

/**
 * The sex chooser's pick: the sex at the picked position (the titles follow [sexes]' order) becomes
 * the stored filter's character gender, then the settings row is refreshed.
 */
class SexSelectListener(
    private val sexes: Array<Sex>,
    private val filter: CharacterFilter,
    private val fragment: SettingsFragment,
    private val updater: GenerationCallback,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, name: String) {
        fragment.lifecycleScope.launch { fragment.ProfileAdapterCoroutine(filter.copy(interestedGender = sexes[index]), updater) }
    }
}
