/*
 * Displays a list of hobby strings as tags, one text view per entry, each shown with a leading
 * '#'.
 */
package app.adapters

import tags.TagBinding as HobbyBinding
import com.garrobex.aidate.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class HobbyAdapter(
    val hobbies: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = hobbies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as HobbyViewHolder
        // For example, the entry music is shown as #music.
        val tag = hobbies[position]
        (vh.binding.primaryView as AppCompatTextView).text = "#$tag"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The inflated root itself must be an AppCompatTextView; it fills both view slots of the
        // binding, and any other root type makes this cast throw.
        val textView = view as AppCompatTextView
        return HobbyViewHolder(HobbyBinding(6, textView, textView))
    }

    inner class HobbyViewHolder(val binding: HobbyBinding) : RecyclerView.ViewHolder(binding.root as AppCompatTextView)
}
