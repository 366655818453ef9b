/*
 * Shows the PromptChoice entries of a ListAdapter's currentList as text rows, with
 * ItemDiffCallback comparing old and new lists on submission. Each holder checks for the required
 * title view when it is created. It builds a TextItemBinding whose root and container are the same
 * ConstraintLayout. On bind, the row gets the title text, an explicit text size in large mode, a
 * background chosen by selected, and a TextItemClickListener built with the item and this adapter.
 * listener is a settable OnItemClickListener that takes a clicked PromptChoice.
 */
package app.list

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R
import app.chat.model.PromptChoice
import app.diff.ItemDiffCallback
import app.ui.textitem.TextItemBinding

/**
 * When large is false, the title keeps the layout's own text size.
 */
class TextItemAdapter(
    val large: Boolean = false,
) : ListAdapter<PromptChoice, TextItemAdapter.TextItemViewHolder>(ItemDiffCallback) {
    var listener: OnItemClickListener? = null

    inner class TextItemViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val binding: TextItemBinding

        init {
            val constraintLayout = view as ConstraintLayout
            // If the title view is absent, the holder cannot be constructed and the error names
            // the missing id.
            val titleView = ViewBindings.findChildViewById<View>(view, 2131363194) as TextView?
            if (titleView == null) {
                val resourceName = view.resources.getResourceName(2131363194)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The same layout is passed as root and container, so the background set on container
            // is the row's own background.
            binding = TextItemBinding(constraintLayout, constraintLayout, titleView, 3)
        }
    }

    /**
     * Indexes currentList directly, so a position outside it throws.
     */
    public override fun getItem(position: Int): PromptChoice = currentList[position]

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TextItemViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.text_item, parent, false)

        return TextItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: TextItemViewHolder,
        position: Int,
    ) {
        val item = currentList[position]

        holder.binding.run {
            (this.title as TextView).text = item.title

            if (large) {
                // The is_tablet resource selects 20 sp over 16 sp.
                val isTablet = (root as ConstraintLayout).context.resources.getBoolean(R.bool.is_tablet)
                val textSize = if (isTablet) 20f else 16f
                (this.title as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }

            (this.container as ConstraintLayout)
                .run {
                    // The background is chosen on every bind, so a recycled row does not keep a
                    // previous item's selection look.
                    val drawable =
                        if (item.selected) {
                            ContextCompat.getDrawable((root as ConstraintLayout).context, R.drawable.bg_rounded_outline)
                        } else {
                            ContextCompat.getDrawable((root as ConstraintLayout).context, R.drawable.bg_simple_text)
                        }
                    background = drawable
                }

            (root as ConstraintLayout).setOnClickListener(
                TextItemClickListener(0, item, this@TextItemAdapter),
            )
        }
    }

    /**
     * Callback type for the listener property; it receives the clicked PromptChoice.
     */
    interface OnItemClickListener {
        fun onItemClick(text: PromptChoice)
    }
}
