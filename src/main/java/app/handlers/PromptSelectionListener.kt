/*
 * Makes a tapped prompt choice the filter's prompt, then redraws the list so that only the choices
 * matching that prompt show as selected.
 */
package app.handlers

import app.list.TextItemAdapter
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.BestParametersForPartnerFragment
import app.chat.model.PromptChoice

class PromptSelectionListener(
    @JvmField val f: BestParametersForPartnerFragment,
    @JvmField val adapter: TextItemAdapter
) : TextItemAdapter.OnItemClickListener {

    override fun onItemClick(item: PromptChoice) {
        val vm = f.viewModelLazy.value
        vm.filter = vm.filter.copy(prompt = item.prompt)
        f.promptChoices.forEach { choice ->
            choice.selected = vm.filter.prompt == choice.prompt
        }
        // The flags are changed in place on the fragment's own list, so the full refresh is what
        // makes the rows show the new selection.
        adapter.submitList(f.promptChoices)
        adapter.notifyDataSetChanged()
    }
}
