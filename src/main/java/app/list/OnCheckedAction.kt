package app.list

import android.widget.CompoundButton

/** Check change of a list row; mode 0 is a LanguageAdapter row: it becomes the only selected one. */
class OnCheckedAction(val mode: Int, val adapter: LanguageAdapter, val item: String) : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        adapter.selected = adapter.items.indexOf(item)
        adapter.checkedViews.forEach { (position, view) -> if (position != adapter.selected) view.isChecked = false }
    }
}
