/*
 * Shows each WhoAreYouLookingItem as a card with its image and title, coloured by the item's
 * isSelected flag. onCreateViewHolder inflates the card layout and fails fast if either required
 * child view is absent. onBindViewHolder fills those views and attaches an ItemClickListener in
 * mode 0, which flips isSelected and asks this adapter to rebind that position, so the colour
 * follows the flag. The items list is shared with that listener and changed in place.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.chat.model.WhoAreYouLookingItem
import app.ui.item.ItemBinding
import app.views.ViewBinder

class CardAdapter(
    val items: ArrayList<WhoAreYouLookingItem>,
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
    inner class CardViewHolder(
        val binding: ItemBinding,
    ) : RecyclerView.ViewHolder(binding.root as CardView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rounded_card, parent, false)

        // Id of the first required child view that could not be found
        var missingId = 2131362460
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // that view's id.
        val image = ViewBinder.findChild(2131362460, view) as ImageView?
        if (image != null) {
            missingId = 2131363054
            val label = ViewBinder.findChild(2131363054, view) as TextView?
            if (label != null) {
                return CardViewHolder(ItemBinding(view as CardView, image, label, 4))
            }
        }
        // Reached only after a failed lookup; the missing id is reported by its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]

        holder.binding.run {
            (image as ImageView).setImageResource(item.imageRes)
            (label as TextView).text = item.title

            // The colour is set on every bind, so a recycled card never keeps the previous item's
            // colour.
            val backgroundColor =
                if (item.isSelected) {
                    I.a_2.getColor((root as CardView).context, R.color.card_on)
                } else {
                    I.a_2.getColor((root as CardView).context, R.color.card_off)
                }

            (root as CardView).setCardBackgroundColor(backgroundColor)

            (root as CardView).setOnClickListener(ItemClickListener(item, this@CardAdapter, holder, 0))
        }
    }
}
