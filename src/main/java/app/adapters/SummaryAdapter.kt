/*
 * Renders a summary as SummaryGenerator rows of two kinds, chosen by each row's viewType. Type 0
 * shows a title and a value; type 1 shows a title above a horizontal list of tags.
 * onCreateViewHolder builds the matching holder. onBindViewHolder passes each row to that holder's
 * bind, together with whether the row is the last one. Both holders extend RowViewHolder, so
 * binding needs no type check. Any other viewType makes onCreateViewHolder throw.
 */
package app.adapters

import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R
import rows.RowBinding
import rows.RowBinding as TextRowBinding
import app.character.model.SummaryGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SummaryAdapter(
    val rows: List<SummaryGenerator>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = rows.size

    /**
     * The value returned here arrives as viewType in onCreateViewHolder, so each row's viewType
     * must be 0 or 1.
     */
    override fun getItemViewType(position: Int): Int = rows[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558549, parent, false)
                // missingId tracks the current lookup so the thrown message names the first
                // missing child view; both layouts look up the divider under the same id.
                var missingId = 2131363005
                val titleView = ViewBindings.findChildViewById<View>(view, 2131363005) as TextView?
                if (titleView != null) {
                    missingId = 2131363007
                    val valueView = ViewBindings.findChildViewById<View>(view, 2131363007) as TextView?
                    if (valueView != null) {
                        missingId = 2131363009
                        val divider: View? = ViewBindings.findChildViewById<View>(view, 2131363009)
                        if (divider != null) {
                            return TextViewHolder(TextRowBinding(view as ConstraintLayout, titleView, valueView, divider, 4))
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_generator_content_summary_adapter, parent, false)
                var missingId = 2131363006
                val titleView = ViewBindings.findChildViewById<View>(view, 2131363006) as TextView?
                if (titleView != null) {
                    missingId = 2131363008
                    val listView = ViewBindings.findChildViewById<View>(view, 2131363008) as RecyclerView?
                    if (listView != null) {
                        missingId = 2131363009
                        val divider: View? = ViewBindings.findChildViewById<View>(view, 2131363009)
                        if (divider != null) {
                            return NestedListViewHolder(RowBinding(view as ConstraintLayout, titleView, listView, divider, 2))
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> throw Exception("GeneratorSummaryAdapter : Unknown view type ($viewType)")
        }
    }

    /**
     * isLast is true only for the final position; with 3 rows, position 2 hides its divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RowViewHolder).bind(rows[position], position == rows.size - 1)
    }

    /**
     * bind has to set every view it uses, because a holder is reused for other rows of the same
     * type.
     */
    abstract inner class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SummaryGenerator, isLast: Boolean)
    }

    inner class TextViewHolder(val binding: TextRowBinding) : RowViewHolder(binding.root as ConstraintLayout) {
        /**
         * The divider is hidden on the last row and shown on all others; setting it both ways
         * keeps recycled holders correct.
         */
        override fun bind(item: SummaryGenerator, isLast: Boolean) {
            (binding.tertiaryView as View).visibility = if (isLast) View.GONE else View.VISIBLE
            (binding.primaryView as TextView).text = item.title
            (binding.secondaryView as TextView).text = item.value
        }
    }

    inner class NestedListViewHolder(val binding: RowBinding) : RowViewHolder(binding.root as ConstraintLayout) {
        override fun bind(item: SummaryGenerator, isLast: Boolean) {
            (binding.tertiaryView as View).visibility = if (isLast) View.GONE else View.VISIBLE
            (binding.primaryView as TextView).text = item.title
            val rv = binding.secondaryView as RecyclerView
            // A null or empty dataList detaches any previous adapter and returns, so this bind shows
            // no tags.
            val data: List<String> = item.dataList.orEmpty()
            if (data.isEmpty()) {
                rv.adapter = null
                return
            }
            // A new TagAdapter and layout manager are created on every bind that has tags.
            rv.adapter = TagAdapter(data)
            // reverseLayout is true, so the first tag is placed at the far end of the horizontal
            // list and later tags run back toward the start.
            rv.layoutManager = LinearLayoutManager((binding.root as ConstraintLayout).context, LinearLayoutManager.HORIZONTAL, true)
        }
    }
}
