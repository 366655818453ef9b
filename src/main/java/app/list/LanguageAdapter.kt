/*
 * Lists language names as rows with a radio button, and on bind checks only the row whose position
 * equals selected. items starts empty and must be assigned before rows appear. onCreateViewHolder
 * requires four child views and throws with the missing one's resource name. onBindViewHolder sets
 * the row height, title, check listener and checked state. Checking a radio, directly or by
 * tapping its row, goes through CheckedChangeListener to an OnCheckedAction built with this
 * adapter and that row's language.
 */
package app.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import android.content.res.Resources
import app.ui.binding.LanguageItemBinding
import androidx.viewbinding.ViewBindings

/**
 * selected is the position drawn checked on bind; compact picks the shorter row height.
 */
class LanguageAdapter(
    var selected: Int,
    val compact: Boolean,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    var items: List<String> = emptyList()
    /**
     * Keyed by adapter position and written on each bind, so a rebound position overwrites its
     * earlier button.
     */
    val checkedViews = mutableMapOf<Int, CompoundButton>()

    inner class LanguageViewHolder(
        val binding: LanguageItemBinding,
    ) : RecyclerView.ViewHolder(binding.root as LinearLayout)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558552, parent, false)

        // Id of the first required child view that could not be found
        var missingId = 2131362108
        // As in the other lookups, missingId is advanced before each search so a null result
        // leaves the failing id in place.
        val radioButton = ViewBindings.findChildViewById<View>(view, 2131362108) as AppCompatRadioButton?
        if (radioButton != null) {
            missingId = 2131362109
            val titleView = ViewBindings.findChildViewById<View>(view, 2131362109) as TextView?
            if (titleView != null) {
                missingId = 2131362132
                val layout = ViewBindings.findChildViewById<View>(view, 2131362132) as LinearLayout?
                if (layout != null) {
                    missingId = 2131362517
                    val checkIcon = ViewBindings.findChildViewById<View>(view, 2131362517)
                    if (checkIcon != null) {
                        return LanguageViewHolder(
                            LanguageItemBinding(view as LinearLayout, radioButton, titleView, layout, checkIcon),
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
    ) {
        val language = items[position]
        // On the final row checkIcon is hidden; with three items, position 2 gets GONE and
        // positions 0 and 1 VISIBLE.
        val isLast = position == items.lastIndex
        val checkListener = OnCheckedAction(0, this, language)

        Log.d("tag_lang", "bind $language")

        // A row tap only sets isChecked to true, so an already checked radio does not change and
        // its listener is not fired again.
        holder.binding.run {
            (layout as LinearLayout).layoutParams =
                (layout as LinearLayout).layoutParams.apply {
                    // Converts dp to pixels using the system display density: 52 dp when compact,
                    // 74 dp otherwise, giving 104 or 148 px at density 2.0.
                    height = if (compact) (52 * Resources.getSystem().displayMetrics.density).toInt() else (74 * Resources.getSystem().displayMetrics.density).toInt()
                }
            (titleView as TextView).text = language
            (radioButton as AppCompatRadioButton).setOnCheckedChangeListener(CheckedChangeListener(checkListener))
            (root as LinearLayout).setOnClickListener { (radioButton as AppCompatRadioButton).isChecked = true }

            // The check listener is already attached at this point, so restoring the checked state
            // on a recycled button can itself fire CheckedChangeListener.
            checkedViews[position] = radioButton as AppCompatRadioButton
            (radioButton as AppCompatRadioButton).isChecked = selected == position
            (checkIcon as View).visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }
}
