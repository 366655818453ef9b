/*
 * Shows a list of strings as tags, each inside a card with one text view that holds the string
 * exactly as given.
 */
package app.adapters

import tags.TagBinding
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class TagAdapter(
    val tags: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TagViewHolder
        val tag = tags[position]
        (vh.binding.primaryView as AppCompatTextView).text = tag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is used only for layout parameters; attaching the row is left to the
        // RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_generator_summary_tag_item_adapter, parent, false)
        val textView = ViewBindings.findChildViewById<View>(view, 2131362511) as AppCompatTextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131362511)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root must be a CardView, or this cast throws.
        return TagViewHolder(TagBinding(3, view as CardView, textView))
    }

    inner class TagViewHolder(val binding: TagBinding) : RecyclerView.ViewHolder(binding.root as CardView)
}
