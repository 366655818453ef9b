/*
 * Swaps a list into the adapter, refreshes it and scrolls to position. populateList posts it to
 * the main looper for lists over ten items.
 */
package app.dialog

import app.binding.list.ListDialogBinding
import app.list.LanguageAdapter

class ListUpdateRunnable(
    val position: Int,
    val binding: ListDialogBinding,
    val adapter: LanguageAdapter,
    val items: ArrayList<String>
) : Runnable {

    override fun run() {
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.recyclerView.layoutManager?.scrollToPosition(position)
    }
}
