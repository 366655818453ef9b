/*
 * Collects the view model's UI state and, for each emission, rebuilds the age list and the body
 * type grid of the age and body step. Age values become SimpleItemGenerator rows inside a single
 * age section. Body types become image cards in a four-column grid. Before the adapters are built,
 * the stored body type is reset to the first option if the state no longer contains it. The call
 * suspends for as long as the flow is collected.
 */
package app.generator.observers

import app.adapters.ListPromptAdapter
import app.adapters.PromptAdapter
import app.auth.types.hasPremium
import app.character.model.GeneratorBodyTypeItem
import app.character.model.SimpleItemGenerator
import app.adapters.ClothesSectionAdapter
import callbacks.TargetAction
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import handlers.CaseHandler
import kotlinx.coroutines.flow.collectLatest

suspend fun GeneratorAgeBodyFragment.observeViewModel(
    girlsAge: ArrayList<SimpleItemGenerator>,
    bodyItems: ArrayList<GeneratorBodyTypeItem>,
) {
    // collectLatest cancels an unfinished run when a newer state arrives. Each run refills the
    // caller's lists and rebuilds both adapters.
    viewModel.uiState.collectLatest { uiState ->
        girlsAge.clear()
        bodyItems.clear()
        // Each age string is passed as the item's first three values; the remaining arguments are
        // fixed defaults plus the age click handlers.
        uiState.age.forEach { item ->
            girlsAge.add(
                SimpleItemGenerator(
                    item.girlAge,
                    item.girlAge,
                    item.girlAge,
                    "",
                    false,
                    false,
                    null,
                    AgeItemAction(this),
                    TargetAction(this, 9),
                    CaseHandler(7),
                )
            )
        }
        // Keeps the selection valid. For example, a saved "Curvy" with options Skinny and Fit
        // switches to Skinny. An empty bodyType list makes first() throw NoSuchElementException.
        if (uiState.bodyType.none { it.bodyTypeName == viewModel.character.bodyType }) {
            uiState.bodyType.first().let { first ->
                viewModel.character.bodyType = first.bodyTypeName
                viewModel.character.bodyTypePrompt = first.bodyTypePrompt
            }
        }
        uiState.bodyType.forEach { item ->
            val context = requireContext()
            // Labels are localized for the four known names; any other name is shown as it
            // arrives.
            bodyItems.add(
                GeneratorBodyTypeItem(
                    // Unknown body types share the skinny image
                    when (item.bodyTypeName) {
                        "Skinny" -> R.drawable.skinny
                        "Fit" -> R.drawable.fit
                        "Muscular" -> R.drawable.muscular
                        "Chubby" -> R.drawable.chubby
                        else -> R.drawable.skinny
                    },
                    when (item.bodyTypeName) {
                        "Skinny" -> context.getString(R.string.body_skinny)
                        "Fit" -> context.getString(R.string.body_fit)
                        "Muscular" -> context.getString(R.string.body_muscular)
                        "Chubby" -> context.getString(R.string.body_chubby)
                        else -> item.bodyTypeName
                    },
                    item.bodyTypeName,
                    item.bodyTypePrompt,
                )
            )
        }
        // Both adapters read the character after the reset above, so the grid gets the prompt of
        // the body type actually stored.
        val girlsAgeAdapter =
            ListPromptAdapter(girlsAge, hasPremium(), viewModel.character.age.toString())
        val bodyTypeAdapter = PromptAdapter(
            bodyItems,
            AgeBodyRangeListener(this@observeViewModel),
            viewModel.character.bodyTypePrompt
        )
        // binding!! throws if the view is destroyed while an emission is still being applied.
        binding!!.generatorRvAge.adapter =
            ClothesSectionAdapter(listOf(ClothesSectionAdapter.SectionItem(R.string.age, girlsAgeAdapter)))
        binding!!.generatorRvAge.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.generatorRvBodyType.adapter = bodyTypeAdapter
        // With four columns, the four named body types fill a single row.
        binding!!.generatorRvBodyType.layoutManager = GridLayoutManager(requireContext(), 4)
    }
}
