/*
 * Rebuilds the hair-and-face screen each time the view model's config flow emits. The outer
 * collector subscribes with collectLatest and hands every emitted GenerateGirlConfig to
 * HairFaceSectionLoader. The loader refills three lists (face styles, hair styles, hair colors)
 * and wraps each in a ListPromptAdapter section inside a new ClothesSectionAdapter on the
 * fragment's RecyclerView. The lists belong to the caller and are changed in place, so anything
 * else holding them sees the new contents.
 */
package app.generator.observers

import app.character.model.GenerateGirlConfig
import app.character.model.SimpleItemGenerator
import app.adapters.ListPromptAdapter
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.adapters.ClothesSectionAdapter
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList

class HairFaceObserveCollector(
    private val fragment: GeneratorHairFaceFragment,
    private val list: ArrayList<SimpleItemGenerator>,
    private val firstOptions: ArrayList<SimpleItemGenerator>,
    private val secondOptions: ArrayList<SimpleItemGenerator>
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels an unfinished loader run when a newer config is emitted, so only the
     * latest config ends up on screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest(
            HairFaceSectionLoader(fragment, list, firstOptions, secondOptions)
        )
    }

    class HairFaceSectionLoader(
        private val fragment: GeneratorHairFaceFragment,
        private val list: ArrayList<SimpleItemGenerator>,
        private val list1: ArrayList<SimpleItemGenerator>,
        private val list2: ArrayList<SimpleItemGenerator>
    ) : suspend (GenerateGirlConfig) -> Unit {

        /**
         * requireContext and binding!! throw if the fragment has no context or its binding is null
         * when a config arrives.
         */
        override suspend operator fun invoke(data: GenerateGirlConfig) {
            // Clearing first keeps a re-emitted config from appending duplicates; a config with 4
            // face styles leaves exactly 4 items in list.
            list.clear()
            list1.clear()
            list2.clear()

            // Each entry shows a translated title but keeps the untranslated name in
            // titleForPrompt; default clicks go to HairFaceSetter with index 0.
            data.faceStyleType.forEach { girl ->
                list.add(
                    SimpleItemGenerator(
                        title = GeneratorTranslateUtils.getFaceStyleTranslate(girl.faceStyleName, fragment.requireContext()),
                        titleForPrompt = girl.faceStyleName,
                        prompt = girl.faceStylePrompt,
                        customText = "",
                        isPremium = false,
                        isCustom = false,
                        linkForBgImage = null,
                        onDefaultClick = HairFaceSetter(fragment, 0),
                        onPremiumClick = { fragment.onItemPaySelected() },
                        onCustomClick = { }
                    )
                )
            }
            // Hair styles send default clicks through GeneratorFieldSetter with index 0 instead of
            // HairFaceSetter.
            data.hairStyle.forEach { girl ->
                list1.add(
                    SimpleItemGenerator(
                        title = GeneratorTranslateUtils.getHairStyleTranslate(girl.hairStyleName, fragment.requireContext()),
                        titleForPrompt = girl.hairStyleName,
                        prompt = girl.hairStylePrompt,
                        customText = "",
                        isPremium = false,
                        isCustom = false,
                        linkForBgImage = null,
                        onDefaultClick = GeneratorFieldSetter(fragment, 0),
                        onPremiumClick = { fragment.onItemPaySelected() },
                        onCustomClick = { }
                    )
                )
            }

            // Hair colors use HairFaceSetter with index 1, which sets them apart from face styles
            // at index 0.
            data.hairColor.forEach { girl ->
                list2.add(
                    SimpleItemGenerator(
                        title = GeneratorTranslateUtils.getHairColorTranslate(girl.hairColorName, fragment.requireContext()),
                        titleForPrompt = girl.hairColorName,
                        prompt = girl.hairColorPrompt,
                        customText = "",
                        isPremium = false,
                        isCustom = false,
                        linkForBgImage = null,
                        onDefaultClick = HairFaceSetter(fragment, 1),
                        onPremiumClick = { fragment.onItemPaySelected() },
                        onCustomClick = { }
                    )
                )
            }

            // Sections appear in this order: face style, hair style, hair color. Each adapter also
            // gets the premium flag and the prompt currently stored on the character for its
            // field.
            val LL = listOf(
                ClothesSectionAdapter.SectionItem(
                    2132017412, ListPromptAdapter(
                        list,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.faceStylePrompt
                    ),
                ),
                ClothesSectionAdapter.SectionItem(
                    2132017476, ListPromptAdapter(
                        list1,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.hairStylePrompt
                    ),
                ),

                ClothesSectionAdapter.SectionItem(
                    2132017475, ListPromptAdapter(
                        list2,
                        fragment.viewModel.hasPremium(),
                        fragment.viewModel.character.hairColorPrompt
                    ),
                )
            )


            // A fresh adapter and layout manager replace the previous ones on every emission
            // instead of updating the existing ones.
            val adapter = ClothesSectionAdapter(LL)
            fragment.binding!!.generatorRvHairFace.adapter = adapter
            fragment.binding!!.generatorRvHairFace.layoutManager = LinearLayoutManager(fragment.requireContext())
        }
    }
}
