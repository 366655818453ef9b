package app.generator.observers

import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.ExpandablePromptAdapter
import app.auth.types.hasPremium
import app.character.model.GeneratorConfig
import app.character.model.RelationshipGeneratorItem
import app.util.collectWithLifecycle
import app.util.translatePersonality
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment

/**
 * Fills the personality grid from each emitted configuration, adding one entry per personality to
 * the shared list.
 */
class GeneratorPersonalityObserver(
    private val fragment: GeneratorPersonalityFragment,
    private val list: ArrayList<RelationshipGeneratorItem>
) {
    suspend fun observe() {
        fragment.viewModel.uiState.collectWithLifecycle { config: GeneratorConfig ->
            config.personality.forEach { item ->
                val iconRes = fragment.getPersonalityIcon(item.name)

                // Personality entries have no custom option, so the custom-click callback does
                // nothing. Selection goes through PersonalityTextUpdater, which also updates the
                // description and icon.
                list.add(
                    RelationshipGeneratorItem(
                        iconRes = iconRes,
                        title = translatePersonality(fragment.requireContext(), item.name),
                        idPrompt = item.name,
                        idDescription = item.prompt,
                        iconText = "",
                        descriptionText = item.description,
                        isPremium = item.isPremium,
                        isCustom = false,
                        onItemSelected = PersonalityTextUpdater(fragment, item),
                        premiumClick = { fragment.showUpgradeDialog() },
                        onCustomClick = {}
                    )
                )
            }
            val hasAccess = hasPremium()
            val textPrompt = fragment.viewModel.character.personalityPrompt
            // Created after the entries because no entry callback here needs the adapter.
            val adapter = ExpandablePromptAdapter(
                itemList = list,
                hasPremium = hasAccess,
                mainPrompt = textPrompt
            )
            fragment.binding.personalityList.adapter = adapter
            // Two-column grid.
            fragment.binding.personalityList.layoutManager = GridLayoutManager(
                fragment.requireContext(), 2
            )
        }
    }
}
