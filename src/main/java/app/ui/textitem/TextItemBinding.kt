package app.ui.textitem

import android.view.View
import androidx.viewbinding.ViewBinding

/** Views of a prompt choice row (layout text_item), as TextItemAdapter reads them. */
class TextItemBinding(
    private val root: View,
    val container: View,
    val title: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
