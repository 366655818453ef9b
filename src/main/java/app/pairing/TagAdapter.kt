/*
 * Shows each interest tag as a chip, and the exact tag "Sex" gets the R.color.color_app background
 * tint with R.color.white_text text. Each holder saves the chip's original tint and text colors
 * when it is created. Every bind either applies the highlight or restores those saved values, so a
 * recycled chip never keeps a previous highlight. onCreateViewHolder checks both required child
 * views before binding and throws an exception naming the first one missing.
 */
package app.pairing

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.databinding.ItemInterestsBinding
import android.view.View
import java.util.ArrayList

class TagAdapter(private val tags: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TagViewHolder(val binding: ItemInterestsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read in the constructor before any bind changes them, so these hold the layout's own
         * colors; the tint may be null.
         */
        val defaultTint: ColorStateList? = binding.interestsRoot.backgroundTintList
        val defaultTextColors: ColorStateList = binding.interestsName.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558553, null, false)
        // missingId tracks the lookup in progress, so the exception names the view that was not
        // found.
        var missingId = 2131362482
        run {
            val interestsName = ViewBindings.findChildViewById<View>(view, 2131362482) as AppCompatTextView? ?: return@run
            missingId = 2131362483
            val interestsRoot = ViewBindings.findChildViewById<View>(view, 2131362483) as CardView? ?: return@run
            val binding = ItemInterestsBinding.bind(view)
            return TagViewHolder(binding)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // binding and holder.binding are the same object, so both names in the block below refer
        // to one set of views.
        val binding = (holder as TagViewHolder).binding
        val interest = tags[position]
        with(holder.binding) {
            interestsName.setText(interest)
            // The match is exact and case-sensitive: "sex" keeps the default look, and so does
            // "Sex " with a trailing space. Tags coming from CharacterAdapter arrive already
            // trimmed.
            if (interest == "Sex") {
                val colorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        R.color.color_app
                    )
                )
                binding.interestsRoot.setBackgroundTintList(colorStateList)
                binding.interestsName.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white_text
                    )
                )
            } else {
                binding.interestsRoot.setBackgroundTintList(holder.defaultTint)
                binding.interestsName.setTextColor(holder.defaultTextColors)
            }
        }
    }

    override fun getItemCount(): Int = tags.size
}
