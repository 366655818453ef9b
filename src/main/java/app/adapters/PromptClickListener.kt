package app.adapters

import android.view.View
import app.character.model.GeneratorBodyTypeItem

/** Tile click of PromptAdapter: the tile becomes the selected one and its choice is reported. */
class PromptClickListener(
    val adapter: PromptAdapter,
    val position: Int,
    val item: GeneratorBodyTypeItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.onItemSelected.invoke(item.textForPrompt, item.prompt)
    }
}
