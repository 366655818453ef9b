package app.listeners

import android.view.View

/** A row tap that hands the row's item to its callback (kind 2: a chat image message to MessageAdapter.onRetryClick). */
class ItemActionListener(private val kind: Int, private val item: Any?, private val callback: ((Nothing) -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        (callback as ((Any?) -> Unit)?)?.invoke(item)
    }
}
