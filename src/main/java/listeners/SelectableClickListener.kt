package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectableItemAdapter
import app.character.model.ItemHobbiesGenerator

/**
 * Row click of SelectableItemAdapter: toggles the row while fewer than three are selected, else only
 * unselects it, and reports the new selection and its count.
 */
class SelectableClickListener(
    val adapter: SelectableItemAdapter,
    val item: ItemHobbiesGenerator,
    val holder: RecyclerView.ViewHolder,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectedCount >= 3 && !item.isChecked) return
        item.isChecked = !item.isChecked
        val selected = adapter.getSelectedItems()
        adapter.onSelectionChanged(selected)
        adapter.selectedCount = selected.size
        adapter.onCountChanged(selected.size)
        adapter.notifyDataSetChanged()
    }
}
