package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of R.layout.item_chat_right (the user's message), as ItemMessageUserBinding holds them. */
class SystemMessageHolder(
    private val rootView: LinearLayout,
    @JvmField val layoutSmile: LinearLayout,
    @JvmField val txtSmile: TextView,
    @JvmField val txtMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
