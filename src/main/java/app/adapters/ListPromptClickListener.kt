package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.character.model.SimpleItemGenerator

/**
 * Row click of ListPromptAdapter: a premium row without premium reports the premium click, a custom
 * row the custom click, any other its choice; the clicked row becomes the selected one in every case.
 */
class ListPromptClickListener(
    val adapter: ListPromptAdapter,
    val item: SimpleItemGenerator,
    val holder: RecyclerView.ViewHolder,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            !adapter.showCheckmarks && item.isPremium -> item.onPremiumClick()
            item.isCustom -> item.onCustomClick()
            else -> item.onDefaultClick(item.linkForBgImage.orEmpty(), item.titleForPrompt, item.prompt)
        }
        adapter.previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(adapter.previousPosition)
        adapter.notifyItemChanged(position)
    }
}
