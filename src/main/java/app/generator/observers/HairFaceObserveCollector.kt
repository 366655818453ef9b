package app.generator.observers

import app.character.model.GenerateGirlConfig
import app.character.model.SimpleItemGenerator
import app.adapters.ListPromptAdapter
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import sections.ClothesSectionAdapter
import utils.getLocalizedHairColorName
import utils.getLocalizedHairStyleName
import utils.getLocalizedKeyName
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList

/**
 * Builds three sections from the generator config: face styles, hair styles and hair colours. Each
 * section is filled from its own list.
 */
class HairFaceObserveCollector(
    private val fragment: GeneratorHairFaceFragment,
    private val list: ArrayList<SimpleItemGenerator>,
    private val firstOptions: ArrayList<SimpleItemGenerator>,
    private val secondOptions: ArrayList<SimpleItemGenerator>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a loader that is still suspended when a newer config arrives. The
        // three lists passed in are shared by every run.
        fragment.viewModel.uiState.collectLatest(
            HairFaceSectionLoader(fragment, list, firstOptions, secondOptions)
        )
    }

    /**
     * list holds face styles, list1 hair styles and list2 hair colours. The sections below appear
     * in that same order.
     */
    class HairFaceSectionLoader(
        private val fragment: GeneratorHairFaceFragment,
        private val list: ArrayList<SimpleItemGenerator>,
        private val list1: ArrayList<SimpleItemGenerator>,
        private val list2: ArrayList<SimpleItemGenerator>
    ) : suspend (GenerateGirlConfig) -> Unit {

        override suspend operator fun invoke(data: GenerateGirlConfig) {

            // englishName keeps the raw config name, and localizedName is the text shown. url is
            // filled with the prompt, and fullImageUrl stays null.
            data.faceStyleType.forEach { girl ->
                list.add(
                    SimpleItemGenerator(
                        localizedName = fragment.requireContext().getLocalizedKeyName(girl.faceStyleName),
                        englishName = girl.faceStyleName,
                        url = girl.faceStylePrompt,
                        tag = "",
                        isPremium = false,
                        isSelected = false,
                        fullImageUrl = null,
                        onSelectFree = { item -> fragment.onItemFreeSelected(item) },
                        onSelectPremium = { item -> fragment.onItemPaySelected(item) },
                        callback = { }
                    )
                )
            }
            data.hairStyle.forEach { girl ->
                list1.add(
                    SimpleItemGenerator(
                        localizedName = fragment.requireContext().getLocalizedHairStyleName(girl.hairStyleName),
                        englishName = girl.hairStyleName,
                        url = girl.hairStylePrompt,
                        tag = "",
                        isPremium = false,
                        isSelected = false,
                        fullImageUrl = null,
                        onSelectFree = { item -> fragment.onItemFreeSelected(item) },
                        onSelectPremium = { item -> fragment.onItemPaySelected(item) },
                        callback = { }
                    )
                )
            }

            data.hairColor.forEach { girl ->
                list2.add(
                    SimpleItemGenerator(
                        localizedName = fragment.requireContext().getLocalizedHairColorName(girl.hairColorName),
                        englishName = girl.hairColorName,
                        url = girl.hairColorPrompt,
                        tag = "",
                        isPremium = false,
                        isSelected = false,
                        fullImageUrl = null,
                        onSelectFree = { item -> fragment.onItemFreeSelected(item) },
                        onSelectPremium = { item -> fragment.onItemPaySelected(item) },
                        callback = { }
                    )
                )
            }

            // Each section's adapter gets the current premium state and the value already stored
            // in girlParams for its own field.
            val LL = listOf(
                ClothesSectionAdapter.SectionItem(
                    2132017412, ListPromptAdapter(
                        list,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.faceStyle
                    ),
                ),
                ClothesSectionAdapter.SectionItem(
                    2132017476, ListPromptAdapter(
                        list1,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.hairStyle
                    ),
                ),

                ClothesSectionAdapter.SectionItem(
                    2132017475, ListPromptAdapter(
                        list2,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.hairColor
                    ),
                )
            )


            // A new adapter replaces the previous one on every config emission.
            // LinearLayoutManager lays the sections out vertically by default.
            val adapter = ClothesSectionAdapter(LL)
            fragment.binding.recyclerView.adapter = adapter
            fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        }
    }
}
