package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.chat.model.SimpleTextItem
import app.handlers.ItemSelectionListener
import app.ui.item.ItemBinding

/**
 * RecyclerView adapter that displays a list of selectable text items.
 *
 * Selected items are drawn with a different background.
 *
 * @param items Mutable list of items to display.
 * @param listener Optional selection listener kept by the adapter.
 */
class ChoiceAdapter(
    val items: ArrayList<SimpleTextItem>,
    val listener: ItemSelectionListener?,
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {
    /**
     * Holds the binding whose root is a LinearLayoutCompat.
     */
    inner class ChoiceViewHolder(
        val binding: ItemBinding,
    ) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChoiceViewHolder = ChoiceViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(
        holder: ChoiceViewHolder,
        position: Int,
    ) {
        // Both branches set a background, so recycled rows always show the current item's
        // selection state.
        val item = items[position]

        holder.binding.run {
            (label as AppCompatTextView).text = item.name

            if (item.isSelected) {
                (root as LinearLayoutCompat).setBackgroundResource(R.drawable.bg_rounded_mask)
            } else {
                (root as LinearLayoutCompat).setBackgroundResource(R.drawable.bg_rounded)
            }

            (root as LinearLayoutCompat).setOnClickListener(
                ChoiceItemClickListener(item, position, 0, this@ChoiceAdapter),
            )
        }
    }
}
