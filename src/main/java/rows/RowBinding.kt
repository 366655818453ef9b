package rows

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Views of a generator row, untyped as its adapters read them: kind 1 is a relationship row
 * (icon, premium badge, title; ExpandablePromptAdapter), kind 2 a summary row (title, tag list,
 * divider; SummaryAdapter).
 */
class RowBinding(
    private val root: View,
    val primaryView: View,
    val secondaryView: View,
    val tertiaryView: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
