/*
 * Rebuilds the name-and-ethnicity list each time the view model's config flow emits. The collector
 * passes every GenerateGirlConfig to NameEthnicitySectionLoader. The loader refills the shared
 * list with one item per ethnicity, image link included, and shows it as the single section of a
 * new ClothesSectionAdapter on the fragment's RecyclerView.
 */
package app.generator.observers

import app.character.model.GenerateGirlConfig
import app.character.model.SimpleItemGenerator
import app.adapters.ListPromptAdapter
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ClothesSectionAdapter
import java.util.ArrayList

class NameEthnicityObserveCollector(
    private val fragment: GeneratorNameEthnicityFragment,
    private val list: ArrayList<SimpleItemGenerator>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops an unfinished loader run once a newer config arrives.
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

            // Clearing first keeps repeated emissions from piling up duplicate ethnicities in the
            // caller's list.
            list.clear()
            // Unlike the hair-and-face items, these carry a background image link, and a default
            // click passes link, title and prompt straight to onItemFreeSelected.
            data.ethnicity.forEach { girl ->
                list.add(
                    SimpleItemGenerator(
                        title = GeneratorTranslateUtils.getEthnicityTranslate(girl.ethnicityName, fragment.requireContext()),
                        titleForPrompt = girl.ethnicityName,
                        prompt = girl.ethnicityPrompt,
                        customText = "",
                        isPremium = false,
                        isCustom = false,
                        linkForBgImage = girl.imgLink,
                        onDefaultClick = { link, title, prompt -> fragment.onItemFreeSelected(link, title, prompt) },
                        onPremiumClick = { fragment.onItemPaySelected() },
                        onCustomClick = { }
                    )
                )
            }

            // The section's adapter receives the character's stored ethnicity prompt along with
            // the premium flag.
            val LL = listOf(
                ClothesSectionAdapter.SectionItem(
                    2132017400, ListPromptAdapter(
                        list,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.ethnicityPrompt
                    )
                )
            )
            val adapter = ClothesSectionAdapter(
                LL
            )
            // binding!! throws if the view binding is null when a config arrives.
            fragment.binding!!.generatorRvNameEthnicity.adapter = adapter
            fragment.binding!!.generatorRvNameEthnicity.layoutManager = LinearLayoutManager(fragment.requireContext())
        }
    }
}
