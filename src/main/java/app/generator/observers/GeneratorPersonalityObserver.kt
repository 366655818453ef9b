/*
 * Fills the personality grid from the view model's config stream. For each emitted config, one
 * RelationshipGeneratorItem per personality is appended to the caller's list, then an
 * ExpandablePromptAdapter over that list is installed in a two-column grid. Default taps go to a
 * PersonalityTextUpdater bound to the item, which writes the choice into the character.
 */
package app.generator.observers

import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.ExpandablePromptAdapter
import app.auth.types.hasPremium
import app.character.model.GenerateGirlConfig
import app.character.model.RelationshipGeneratorItem
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment

class GeneratorPersonalityObserver(
    private val fragment: GeneratorPersonalityFragment,
    private val list: ArrayList<RelationshipGeneratorItem>
) {
    suspend fun observe() {
        fragment.viewModel.uiState.collect { config: GenerateGirlConfig ->
            config.personality.forEach { item ->
                val iconRes = fragment.getPersonalityIcon(item.personalityName)

                // Personality items are never custom here, so customText stays empty and
                // onCustomClick does nothing; a premium tap opens the upgrade dialog instead of
                // selecting.
                list.add(
                    RelationshipGeneratorItem(
                        iconRes = iconRes,
                        title = GeneratorTranslateUtils.getPersonalityTranslate(item.personalityName, fragment.requireContext()),
                        titleForPrompt = item.personalityName,
                        prompt = item.personalityPrompt,
                        customText = "",
                        description = item.personalityDescription,
                        isPremium = item.personalityIsPremium,
                        isCustom = false,
                        onDefaultClick = PersonalityTextUpdater(fragment, item),
                        onPremiumClick = { fragment.showUpgradeDialog() },
                        onCustomClick = {}
                    )
                )
            }
            // The adapter is built after the loop because no item callback needs it. Checkmarks
            // depend on hasPremium(), and the stored personalityPrompt marks the current
            // selection.
            val hasAccess = hasPremium()
            val textPrompt = fragment.viewModel.character.personalityPrompt
            val adapter = ExpandablePromptAdapter(
                items = list,
                showCheckmarks = hasAccess,
                selectedPrompt = textPrompt
            )
            fragment.binding!!.personalityList.adapter = adapter
            // The span count of 2 lays the cards out two per row.
            fragment.binding!!.personalityList.layoutManager = GridLayoutManager(
                fragment.requireContext(), 2
            )
        }
    }
}
