/*
 * Hand-written view binding for the simple generator row. inflate builds the layout without
 * attaching it, looks up both required child views by id, and fails at once if either is absent.
 * Adapters then read the two views through the untyped fields.
 */
package items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R

/**
 * Views of a generator list row (layout item_generator_simple): primaryView is the premium badge,
 * secondaryView the text.
 */
class ItemBinding(
    private val root: View,
    val primaryView: View,
    val secondaryView: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
            // With attachToRoot false the RecyclerView attaches the row itself; parent only
            // supplies the layout params.
            val view = inflater.inflate(R.layout.item_generator_simple, parent, false)
            val badge: View? = ViewBindings.findChildViewById(view, R.id.generatorSimpleItemPremiumIv)
            val text: View? = ViewBindings.findChildViewById(view, R.id.generatorSimpleItemTextTv)
            if (badge == null || text == null) {
                // When both views are missing, the badge id is reported because it is checked
                // first.
                val id = if (badge == null) R.id.generatorSimpleItemPremiumIv else R.id.generatorSimpleItemTextTv
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            return ItemBinding(view, badge, text)
        }
    }
}
