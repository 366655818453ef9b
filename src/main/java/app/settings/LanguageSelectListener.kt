package app.settings

import androidx.lifecycle.lifecycleScope
import app.chat.model.CharacterFilter
import app.language.LanguageFlags
import kotlinx.coroutines.launch

/**
 * The language chooser's pick: the English name of the picked row (from the flagged short list or
 * the full one) becomes the stored user's chat language, then the settings row is refreshed.
 */
class LanguageSelectListener(
    private val fragment: SettingsFragment,
    private val shortNames: List<String>,
    private val fullNames: List<String>,
    private val updater: GenerationCallback,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, name: String) {
        val language = if (name in LanguageFlags.flagImageIds()) shortNames[index] else fullNames[index]
        val user = fragment.profile ?: return
        user.language = language
        val filter = CharacterFilter(
            user.id, user.name, user.age, user.gender, user.interestedGender,
            user.experience, user.coins, user.interests, user.language, user.prompt,
        )
        fragment.lifecycleScope.launch { fragment.ProfileAdapterCoroutine(filter, updater) }
    }
}
