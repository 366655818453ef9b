package app.character.sync

import app.adapters.ListPromptAdapter
import app.character.model.SimpleItemGenerator
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment

/**
 * Takes the text confirmed in a generator input dialog; kind 2 (the occupation step's custom item)
 * stores it as the occupation and shows it on the custom item.
 */
class ResultDispatcher(
    private val target: Any,
    private val list: ArrayList<SimpleItemGenerator>,
    private val adapter: ListPromptAdapter,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val fragment = target as GeneratorOccupationFragment
        fragment.viewModel.character.customOccupationText = input
        fragment.viewModel.character.occupation = input
        fragment.viewModel.character.occupationPrompt = input
        val custom = list.indexOfLast { it.isCustom }
        if (custom >= 0) list[custom] = list[custom].copy(customText = input)
        adapter.notifyDataSetChanged()
    }
}
