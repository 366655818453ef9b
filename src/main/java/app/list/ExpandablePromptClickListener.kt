package app.list

import android.view.View
import app.adapters.ExpandablePromptAdapter
import app.character.model.RelationshipGeneratorItem

/**
 * Row click of ExpandablePromptAdapter. A premium row without premium only reports the premium
 * click and keeps the selection; any other row reports its choice and becomes the selected one.
 */
class ExpandablePromptClickListener(
    val adapter: ExpandablePromptAdapter,
    val position: Int,
    val kind: Int,
    val item: RelationshipGeneratorItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!adapter.showCheckmarks && item.isPremium) {
            item.onPremiumClick()
            return
        }
        if (item.isCustom) item.onCustomClick() else item.onDefaultClick(item.titleForPrompt, item.prompt, item.description)
        adapter.previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(adapter.previousPosition)
        adapter.notifyItemChanged(position)
    }
}
