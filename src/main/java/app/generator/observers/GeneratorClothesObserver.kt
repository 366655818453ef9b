/*
 * Rebuilds the clothes screen on every UI state. Each entry in state.clothes becomes a row with a
 * translated title and three click handlers. The rows go into one shared items list behind a
 * prompt adapter, which sits inside a single-section adapter set on the recycler view. The
 * custom-row click handler receives that same list and adapter, so edits it makes show up in the
 * displayed rows.
 */
package app.generator.observers

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ListPromptAdapter
import app.auth.types.hasPremium
import app.character.model.SimpleItemGenerator
import app.adapters.ClothesSectionAdapter
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Each emission refills the same items list with state.clothes and builds a new adapter;
 * collectLatest cancels an unfinished block when a newer state arrives.
 */
suspend fun GeneratorClothesFragment.GeneratorClothesObserver(items: ArrayList<SimpleItemGenerator>) {
    viewModel.uiState.collectLatest { state ->
        val isPremium = hasPremium()
        // The adapter is built before the list is refilled, but it holds the same list object, so
        // it shows the rows added below. clothesPrompt is read at the time of each emission.
        val listAdapter = ListPromptAdapter(items, isPremium, viewModel.character.clothesPrompt,)

        //Items
        items.clear()
        state.clothes.forEach { item ->
            val title = GeneratorTranslateUtils.getClothesTranslate(item.clothesName, requireContext())
            val titleForPrompt = item.clothesName
            val prompt = item.clothesPrompt
            // Only custom rows get the previously typed custom text; all other rows get an empty
            // string.
            val customText = if (item.clothesIsCustom) viewModel.character.customClothesText else ""
            val isPremiumSection = item.clothesIsPremium
            val isCustomSection = item.clothesIsCustom

            val onDefaultClick = ClothesFieldsSetter(this@GeneratorClothesObserver)
            val onPremiumClick = (this@GeneratorClothesObserver::onGeneratorDialogListener)
            // kind 0 passes the shared list and this emission's adapter, so the handler edits
            // exactly what is displayed.
            val onCustomClick = ClothesDialogAction(owner = this@GeneratorClothesObserver, config = items, data = listAdapter, kind = 0)

            items.add(
                SimpleItemGenerator(
                    title = title,
                    titleForPrompt = titleForPrompt,
                    prompt = prompt,
                    customText = customText,
                    isPremium = isPremiumSection,
                    isCustom = isCustomSection,
                    linkForBgImage = null,
                    onDefaultClick = onDefaultClick,
                    onPremiumClick = onPremiumClick,
                    onCustomClick = onCustomClick,
                )
            )
        }
        //Section
        val section1 = listOf(
            ClothesSectionAdapter.SectionItem(titleId = R.string.section_1_clothes, adapter = listAdapter),
        )

        val sectionAdapter = ClothesSectionAdapter(section1)

        // binding!! throws if the view binding is null when a state arrives.
        binding!!.generatorRvClothes.adapter = sectionAdapter
        // A new layout manager is set on every emission, along with the new adapter.
        binding!!.generatorRvClothes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
}
