/*
 * Shows ItemHobbiesGenerator rows as a multi-select list; each item's checked state lives in its
 * isChecked field. During the first pass of binds, items whose prompt is in selectedIds are
 * checked. The checked list is reported through onSelectionChanged, and the count through
 * onCountChanged once the last row binds. Each bind attaches a SelectableClickListener with this
 * adapter, the item and the view holder.
 */
package app.adapters

import items.ItemBinding
import listeners.SelectableClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.character.model.ItemHobbiesGenerator

class SelectableItemAdapter(
    val items: ArrayList<ItemHobbiesGenerator>,
    val onSelectionChanged: (List<ItemHobbiesGenerator>) -> Unit,
    val onCountChanged: (Int) -> Unit,
    val selectedIds: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In this class it is written only by the restore step, which sets it to selectedIds.size.
     */
    var selectedCount = 0

    /**
     * While this is false, saved hobbies are still being restored in onBind.
     */
    private var isRestored = false

    fun getSelectedItems(): ArrayList<ItemHobbiesGenerator> {
        // Returns a new list of the checked items in list order; items A, B and C with B and C
        // checked give [B, C].
        return items.filterTo(ArrayList()) { it.isChecked }
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SelectableItemViewHolder
        val item = items[position]
        val isLastGen = position == items.size - 1
        // Restore the saved selection once; the count is reported when the last row is bound
        if(!isRestored && selectedIds.isNotEmpty()){
            // Example: with selectedIds [x, y], a row whose prompt is y is checked, and the
            // callback receives every item checked so far.
            if(selectedIds.contains(item.prompt)){
                item.isChecked = true
                val selectedItems = getSelectedItems()
                onSelectionChanged(selectedItems)
            }
            if(isLastGen){
                // The count reported is selectedIds.size, and later binds skip the restore block.
                // With empty selectedIds nothing is restored or reported.
                isRestored = true
                selectedCount = selectedIds.size
                onCountChanged(selectedCount)
            }
        }
        (vh.binding.primaryView as AppCompatImageView).visibility = View.GONE
        // The title is displayed through GeneratorTranslateUtils.getHobbiesTranslate with the
        // row's context, rather than as stored.
        val text = GeneratorTranslateUtils.getHobbiesTranslate(item.title, (vh.binding.root as LinearLayoutCompat).context)
        (vh.binding.secondaryView as AppCompatTextView).text = text
        // The background follows isChecked on every bind, so recycled rows show their own item's
        // state.
        if(item.isChecked){
            (vh.binding.root as LinearLayoutCompat).setBackgroundResource(R.drawable.list_selected_item_background)
        } else {
            (vh.binding.root as LinearLayoutCompat).setBackgroundResource(R.drawable.generator_selectable_item_background)
        }

        (vh.binding.root as LinearLayoutCompat).setOnClickListener(SelectableClickListener(this, item, vh, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SelectableItemViewHolder(binding)
    }

    inner class SelectableItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat)
}
