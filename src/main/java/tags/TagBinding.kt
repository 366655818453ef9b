package tags

import android.view.View
import androidx.viewbinding.ViewBinding

/** Views of a summary tag card (layout row_generator_summary_tag_item_adapter), as app.adapters.TagAdapter reads them. */
class TagBinding(
    val kind: Int,
    private val root: View,
    val primaryView: View,
) : ViewBinding {
    override fun getRoot(): View = root
}
