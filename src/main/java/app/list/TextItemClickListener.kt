package app.list

import android.view.View
import app.chat.model.PromptChoice

/** Row click of TextItemAdapter: hands the row's choice to the adapter's listener, if one is set. */
class TextItemClickListener(
    val kind: Int,
    val item: PromptChoice,
    val adapter: TextItemAdapter,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onItemClick(item)
    }
}
