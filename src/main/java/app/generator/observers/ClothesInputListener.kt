/*
 * Handles one callback argument in one of two ways, picked by kind. The three constructor values
 * are untyped, and each branch casts them to different types. With kind 0, non-null text becomes
 * the character's custom clothes text. Stop words are stripped from it to make the clothes prompt.
 * The last custom row in the shared list is retitled, and the adapter is refreshed. Any other kind
 * launches ProfileAdapterCoroutine with a copy of the filter whose name is the query. Passing
 * objects that do not match the kind throws ClassCastException.
 */
package app.generator.observers

import androidx.lifecycle.lifecycleScope
import app.adapters.ListPromptAdapter
import app.character.model.SimpleItemGenerator
import app.chat.model.CharacterFilter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.settings.GenerationCallback
import app.settings.ProfileAdapterCoroutine
import app.settings.SettingsFragment
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import kotlinx.coroutines.launch

class ClothesInputListener(
    private val target: Any,
    private val items: Any,
    private val adapter: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // A null argument makes this branch do nothing, while the else branch casts to a
                // non-null String and throws on null.
                val text = p0 as String?
                if (text != null) {
                    val fragment = target as GeneratorClothesFragment
                    fragment.viewModel.character.customClothesText = text
                    fragment.viewModel.character.clothes = text

                    // Stop words come from remote config, falling back to the bundled defaults
                    val defaultValues = RemoteConfigManager.defaultValues
                    // The bundled default is used when the remote value is blank, and also when
                    // getInstance throws IllegalStateException.
                    val stopWords = try {
                        val remoteStopWords = FirebaseRemoteConfig.getInstance().getString("GENERATOR_STOP_WORDS")
                        if (remoteStopWords.isBlank()) {
                            (defaultValues["GENERATOR_STOP_WORDS"] as String).split(",")
                        } else {
                            // The value is split on commas with no trimming, so spaces next to a
                            // comma stay inside that pattern.
                            remoteStopWords.split(",")
                        }
                    } catch (e: IllegalStateException) {
                        (defaultValues["GENERATOR_STOP_WORDS"] as String).split(",")
                    }
                    var clothesPrompt: String = text
                    for (stopWord in stopWords) {
                        // Each entry is used as a case-insensitive regex and every match is
                        // removed. For example, "red" turns "Red dress" into " dress". An empty
                        // entry, such as one left by a trailing comma, matches only empty strings,
                        // so it changes nothing.
                        clothesPrompt = Regex(stopWord, RegexOption.IGNORE_CASE).replace(clothesPrompt, "")
                    }
                    fragment.viewModel.character.clothesPrompt = clothesPrompt

                    val items = items as ArrayList<SimpleItemGenerator>
                    val adapter = adapter as ListPromptAdapter
                    // last throws NoSuchElementException if no row has isCustom set.
                    items.last { it.isCustom }.apply {
                        title = text
                        titleForPrompt = text
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val query = p0 as String
                val filter = target as CharacterFilter
                val fragment = items as SettingsFragment
                val callback = adapter as GenerationCallback
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with
                // that scope.
                fragment.lifecycleScope.launch {
                    // copy leaves the caller's filter unchanged and replaces only its name.
                    fragment.ProfileAdapterCoroutine(
                        updatedFavorite = filter.copy(name = query),
                        updater = callback,
                    )
                }
            }
        }
    }
}
