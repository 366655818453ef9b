/*
 * Fills the hobbies screen whenever the view model's config flow emits. HobbiesSectionLoader
 * copies each hobby into the shared list and restores the character's saved selection from a
 * comma-separated string. It then installs a SelectableItemAdapter in a row-wise Flexbox layout
 * and updates the fragment's selected count along the way.
 */
package app.generator.observers

import app.character.model.GenerateGirlConfig
import app.character.model.ItemHobbiesGenerator
import app.adapters.SelectableItemAdapter
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHobbiesFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import java.util.ArrayList

class HobbiesObserveCollector(
    private val fragment: GeneratorHobbiesFragment,
    private val list: ArrayList<ItemHobbiesGenerator>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest(
            HobbiesSectionLoader(fragment, list)
        )
    }

    class HobbiesSectionLoader(
        private val fragment: GeneratorHobbiesFragment,
        private val list: ArrayList<ItemHobbiesGenerator>
    ) : suspend (GenerateGirlConfig) -> Unit {

        override suspend operator fun invoke(data: GenerateGirlConfig) {

            list.clear()
            data.hobbies.forEach { girl ->
                list.add(
                    ItemHobbiesGenerator(
                        girl.hobbiesName,
                        girl.hobbiesPrompt
                    )
                )
            }

            // The blank check matters because splitting an empty string on commas yields one empty
            // name, not an empty list.
            val selectedHobbiesNames: List<String> = if (fragment.viewModel.character.hobbies.isBlank()) {
                listOf()
            } else {
                // Names are trimmed, so "Reading, Chess" becomes ["Reading", "Chess"] for the
                // adapter to match against.
                fragment.viewModel.character.hobbies.split(",").map { it.trim() }
            }

            val adapter = SelectableItemAdapter(
                list,
                fragment::onHobbyClicked,
                fragment::onSelectionChanged,
                selectedHobbiesNames
            )

            // The count is read back from the adapter rather than taken from the split names, and
            // the label shows it against a fixed 3.
            fragment.selectedCount = adapter.getSelectedItems().size
            fragment.binding!!.generatorSelectedCountsHobbies.text = "${fragment.selectedCount}/3"

            val layoutManager = FlexboxLayoutManager(fragment.context)
            layoutManager.flexDirection = FlexDirection.ROW
            fragment.binding!!.generatorRvHobbies.adapter = adapter
            fragment.binding!!.generatorRvHobbies.layoutManager = layoutManager

        }
    }
}
