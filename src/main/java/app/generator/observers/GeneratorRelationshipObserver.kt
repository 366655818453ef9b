/*
 * Fills the relationship grid from the view model's config stream. For each emitted config it
 * builds an ExpandablePromptAdapter over the caller's list first. It then appends one
 * RelationshipGeneratorItem per relationship, with a drawable picked by name, and finally installs
 * the adapter in a two-column grid on the fragment's recyclerView. Custom items open the
 * fragment's input dialog with both the list and this adapter.
 */
package app.generator.observers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ExpandablePromptAdapter
import app.auth.types.hasPremium
import app.character.model.GenerateGirlConfig
import app.character.model.RelationshipGeneratorItem
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment

class GeneratorRelationshipObserver(
    private val fragment: GeneratorRelationshipFragment,
    private val list: ArrayList<RelationshipGeneratorItem>
) {
    suspend fun observe() {
        fragment.viewModel.uiState.collect { config: GenerateGirlConfig ->
            val adapter = ExpandablePromptAdapter(
                items = list,
                showCheckmarks = hasPremium(),
                selectedPrompt = fragment.viewModel.character.relationshipPrompt
            )

            // Icons are picked by the untranslated name: "Boss" gives R.drawable.boss, while
            // "Custom Relationship" and any unlisted name, such as "Sister", fall back to
            // R.drawable.customrelationship.
            config.relationship.forEach { item ->
                val iconRes = when (item.relationshipName) {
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

                // The translated title is for display only: titleForPrompt keeps the raw name,
                // description stays empty, and customText is read from the character only for
                // custom items.
                list.add(
                    RelationshipGeneratorItem(
                        iconRes = iconRes,
                        title = GeneratorTranslateUtils.getRelationshipTranslate(item.relationshipName, fragment.requireContext()),
                        titleForPrompt = item.relationshipName,
                        prompt = item.relationshipPrompt,
                        customText = if (item.relationshipIsCustom) fragment.viewModel.character.customRelationshipText else "",
                        description = "",
                        isPremium = item.relationshipIsPremium,
                        isCustom = item.relationshipIsCustom,
                        onDefaultClick = fragment::onItemSelected,
                        onPremiumClick = fragment::showUpgradeDialog,
                        onCustomClick = {
                            fragment.showCustomInputDialog(list, adapter)
                        }
                    )
                )
            }

            (fragment.binding!!.recyclerView as RecyclerView).adapter = adapter
            (fragment.binding!!.recyclerView as RecyclerView).layoutManager = GridLayoutManager(
                fragment.requireContext(), 2
            )
        }
    }
}
