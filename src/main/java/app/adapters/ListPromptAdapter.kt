/*
 * Lists SimpleItemGenerator rows with a premium badge and a title, and highlights the one row held
 * in selectedPosition. Binds made while selectedPosition is -1 pick a starting row in the order
 * given by the comment below. They report that row through the item's onDefaultClick, with the
 * background image link as the first argument. Each bind attaches a ListPromptClickListener that
 * holds the adapter, the item, the view holder and the position.
 */
package app.adapters

import items.ItemBinding
import com.garrobex.aidate.R
import app.character.model.SimpleItemGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

class ListPromptAdapter(
    val items: ArrayList<SimpleItemGenerator>,
    val showCheckmarks: Boolean,
    val selectedPrompt: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 until a row is chosen; the preselection branches run only in that state.
     */
    var selectedPosition = -1
    var previousPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ListPromptViewHolder
        val item = items[position]
        (vh.binding.secondaryView as AppCompatTextView).text =
            if (selectedPosition == position && item.isCustom && item.customText.isNotEmpty()) item.customText else item.title
        // A null linkForBgImage is passed on as an empty string.
        val link = item.linkForBgImage.orEmpty()
        val defaultExecutable: (String, String, String) -> Unit = item.onDefaultClick
        // For a custom item the callback's third argument is its customText, while the other two
        // branches pass the item's prompt in that place.
        val description = item.customText

        // Preselect a custom entry, else the first item or the one matching the saved prompt
        if(selectedPosition == -1 && item.isCustom && item.customText.isNotEmpty()){
            val title = item.customText
            defaultExecutable.invoke(link, title, description)
            previousPosition = selectedPosition
            selectedPosition = position
            (vh.binding.secondaryView as AppCompatTextView).text = item.customText
        } else if(selectedPosition == -1 && selectedPrompt.isEmpty()){
            val title = item.titleForPrompt
            val prompt = item.prompt
            defaultExecutable.invoke(link, title, prompt)
            // Index 0 is marked selected whichever position is being bound.
            previousPosition = 0
            selectedPosition = 0
        } else if(selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == item.prompt){
            val title = item.titleForPrompt
            val prompt = item.prompt
            defaultExecutable.invoke(link, title, prompt)
            // previousPosition gets the -1 that selectedPosition held before the next assignment.
            previousPosition = selectedPosition
            selectedPosition = position
        }
        (vh.binding.primaryView as AppCompatImageView).visibility = if (showCheckmarks || !item.isPremium) View.GONE else View.VISIBLE

        // Both backgrounds are set explicitly, so a recycled row does not keep the highlight of
        // the row it showed before.
        if (selectedPosition == position) {
            (vh.binding.root as LinearLayoutCompat).setBackgroundResource(R.drawable.list_selected_item_background)
        } else {
            (vh.binding.root as LinearLayoutCompat).setBackgroundResource(R.drawable.generator_selectable_item_background)
        }
        (vh.binding.root as LinearLayoutCompat).setOnClickListener(ListPromptClickListener(this, item, vh, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ListPromptViewHolder(binding)
    }

    inner class ListPromptViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat)
}
