/*
 * Shows RelationshipGeneratorItem rows, each with an icon, a premium badge and a title, and
 * highlights the single row held in selectedPosition. Binds made while selectedPosition is -1
 * choose the starting row. A bound custom item with text takes it; otherwise an empty
 * selectedPrompt gives index 0; otherwise the row whose prompt equals selectedPrompt is chosen.
 * The choice is reported through the item's onDefaultClick. onCreateViewHolder throws unless all
 * three child views exist.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R
import rows.RowBinding
import app.character.model.RelationshipGeneratorItem
import app.list.ExpandablePromptClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ExpandablePromptAdapter(
    val items: ArrayList<RelationshipGeneratorItem>,
    val showCheckmarks: Boolean,
    val selectedPrompt: String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted row, or -1 while none is chosen; the preselection branches in
     * onBindViewHolder run only in that -1 state.
     */
    var selectedPosition = -1
    var previousPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ExpandablePromptViewHolder
        // The custom text replaces the title only on the selected row of a custom item; a custom
        // item at position 2 shows its text only while selectedPosition is 2.
        val item = items[position]
        (vh.binding.tertiaryView as AppCompatTextView).text =
            if (selectedPosition == position && item.isCustom && item.customText.isNotEmpty()) item.customText else item.title
        val defaultExecutable: (String, String, String) -> Unit = item.onDefaultClick
        val allTitles = item.description

        // Preselect a custom entry, else the first item or the one matching the saved prompt
        if(selectedPosition == -1 && item.isCustom && item.customText.isNotEmpty()){
            val title = item.customText
            defaultExecutable.invoke(title, title, allTitles)
            // previousPosition receives -1 here, because selectedPosition has not been assigned
            // yet.
            previousPosition = selectedPosition
            selectedPosition = position
            (vh.binding.tertiaryView as AppCompatTextView).text = item.customText
        } else if(selectedPosition == -1 && selectedPrompt.isEmpty()){
            val title = item.titleForPrompt
            val prompt = item.prompt
            defaultExecutable.invoke(title, prompt, allTitles)
            // This branch marks index 0 whichever position is being bound, and passes that row's
            // titleForPrompt, prompt and description to the callback.
            previousPosition = 0
            selectedPosition = 0
        } else if(selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == item.prompt){
            val title = item.titleForPrompt
            val prompt = item.prompt
            defaultExecutable.invoke(title, prompt, allTitles)
            previousPosition = selectedPosition
            selectedPosition = position

        }
        (vh.binding.primaryView as AppCompatImageView).setImageResource(item.iconRes)
        (vh.binding.secondaryView as AppCompatImageView).visibility = if (showCheckmarks || !item.isPremium) View.GONE else View.VISIBLE

        // The background is set in both cases on every bind, so a recycled view drops the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            (vh.binding.root as ConstraintLayout).setBackgroundResource(R.drawable.list_selected_item_background)
        } else {
            (vh.binding.root as ConstraintLayout).setBackgroundResource(R.drawable.generator_selectable_item_background)
        }
        (vh.binding.root as ConstraintLayout).setOnClickListener(ExpandablePromptClickListener(this, position, 1, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_generator_expandable_prompt_adapter, parent, false)
        // missingId holds the id being looked up, so the exception names the first required child
        // view not found; each later lookup runs only after the earlier ones succeed.
        var missingId = 2131362350
        val iconView = ViewBindings.findChildViewById<View>(view, 2131362350) as AppCompatImageView?
        if (iconView != null) {
            missingId = 2131362351
            val badgeView = ViewBindings.findChildViewById<View>(view, 2131362351) as AppCompatImageView?
            if (badgeView != null) {
                missingId = 2131362352
                val titleView = ViewBindings.findChildViewById<View>(view, 2131362352) as AppCompatTextView?
                if (titleView != null) {
                    return ExpandablePromptViewHolder(RowBinding(view as ConstraintLayout, iconView, badgeView, titleView, 1))
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class ExpandablePromptViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
}
