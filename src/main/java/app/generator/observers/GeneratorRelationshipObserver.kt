package app.generator.observers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ExpandablePromptAdapter
import app.auth.types.hasPremium
import app.character.model.GeneratorConfig
import app.character.model.RelationshipGeneratorItem
import app.util.collectWithLifecycle
import app.util.translateRelationship
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment

/**
 * Fills the relationship grid from each emitted configuration, adding one entry per relationship
 * to the shared list.
 */
class GeneratorRelationshipObserver(
    private val fragment: GeneratorRelationshipFragment,
    private val list: ArrayList<RelationshipGeneratorItem>
) {
    suspend fun observe() {
        fragment.viewModel.uiState.collectWithLifecycle { config: GeneratorConfig ->
            val adapter = ExpandablePromptAdapter(
                itemList = list,
                hasPremium = hasPremium(),
                mainPrompt = fragment.viewModel.character.relationshipPrompt
            )

            config.relationship.forEach { item ->
                val iconRes = when (item.name) {
                    "Girlfriend" -> R.drawable.girlfriend
                    "Stranger" -> R.drawable.stranger
                    "Mistress" -> R.drawable.mistress
                    "Friend" -> R.drawable.friend
                    "Wife" -> R.drawable.wife
                    "Mentor" -> R.drawable.mentor
                    "Lover" -> R.drawable.lover
                    "Boss" -> R.drawable.boss
                    "Employee" -> R.drawable.employee
                    "Custom Relationship" -> R.drawable.customrelationship
                    else -> R.drawable.customrelationship
                }

                // The title is translated, but idPrompt keeps the raw name. Only custom entries
                // show the stored custom text as iconText, and no entry gets description text.
                list.add(
                    RelationshipGeneratorItem(
                        iconRes = iconRes,
                        title = translateRelationship(fragment.requireContext(), item.name),
                        idPrompt = item.name,
                        idDescription = item.prompt,
                        iconText = if (item.isCustom) fragment.viewModel.character.customRelationshipText else "",
                        descriptionText = "",
                        isPremium = item.isPremium,
                        isCustom = item.isCustom,
                        onItemSelected = fragment::onItemSelected,
                        premiumClick = fragment::showUpgradeDialog,
                        onCustomClick = {
                            fragment.showCustomInputDialog(list, adapter)
                        }
                    )
                )
            }

            (fragment.binding.recyclerView as RecyclerView).adapter = adapter
            (fragment.binding.recyclerView as RecyclerView).layoutManager = GridLayoutManager(
                fragment.requireContext(), 2
            )
        }
    }
}
