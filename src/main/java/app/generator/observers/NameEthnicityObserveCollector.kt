package app.generator.observers

import app.character.model.GenerateGirlConfig
import app.character.model.SimpleItemGenerator
import app.adapters.ListPromptAdapter
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import utils.getLocalizedEthnicityName
import androidx.recyclerview.widget.LinearLayoutManager
import sections.ClothesSectionAdapter
import java.util.ArrayList

/**
 * Shows the ethnicity choices from the generator config as a single section.
 */
class NameEthnicityObserveCollector(
    private val fragment: GeneratorNameEthnicityFragment,
    private val list: ArrayList<SimpleItemGenerator>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a loader that is still suspended when a newer config arrives. The
        // list passed in is shared by every run.
        fragment.viewModel.uiState.collectLatest(
            NameEthnicitySectionLoader(
                fragment, list
            )
        )
    }

    class NameEthnicitySectionLoader(
        private val fragment: GeneratorNameEthnicityFragment,
        private val list: ArrayList<SimpleItemGenerator>
    ) : suspend (GenerateGirlConfig) -> Unit {

        override suspend operator fun invoke(data: GenerateGirlConfig) {

            // Unlike the hair and face items, ethnicity items carry an image link in fullImageUrl.
            // url holds the prompt text.
            data.ethnicity.forEach { girl ->
                list.add(
                    SimpleItemGenerator(
                        localizedName = fragment.requireContext().getLocalizedEthnicityName(girl.ethnicityName),
                        englishName = girl.ethnicityName,
                        url = girl.ethnicityPrompt,
                        tag = "",
                        isPremium = false,
                        isSelected = false,
                        fullImageUrl = girl.imgLink,
                        onSelectFree = { item -> fragment.onItemFreeSelected(item) },
                        onSelectPremium =  { item -> fragment.onItemPaySelected(item) },
                        callback = { }
                    )
                )
            }

            // This is the only section. Its adapter uses the current premium state and marks the
            // ethnicity already saved in girlParams.
            val LL = listOf(
                ClothesSectionAdapter.SectionItem(
                    2132017400, ListPromptAdapter(
                        list,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.ethnicity
                    )
                )
            )
            // The adapter and layout manager are replaced on every config emission.
            val adapter = ClothesSectionAdapter(
                LL
            )
            fragment.binding.recyclerView.adapter = adapter
            fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        }
    }
}
