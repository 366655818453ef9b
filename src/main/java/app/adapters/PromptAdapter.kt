/*
 * Shows GeneratorBodyTypeItem rows as image tiles with a caption, and highlights one row held in
 * selectedPosition. Binds made while no row is chosen pick a starting row. That is index 0 when
 * selectedPrompt is empty, or else the row whose prompt equals selectedPrompt. Its textForPrompt
 * and prompt go to onItemSelected. Each bind attaches a PromptClickListener built with this
 * adapter, the position and the item.
 */
package app.adapters

import androidx.core.content.ContextCompat
import com.garrobex.aidate.R
import prompts.PromptBinding
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.character.model.GeneratorBodyTypeItem
import app.generator.observers.AgeBodyRangeListener

class PromptAdapter(
    val items: ArrayList<GeneratorBodyTypeItem>,
    val onItemSelected: AgeBodyRangeListener,
    val selectedPrompt: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is chosen yet; once it is set, binds stop calling onItemSelected on their
     * own.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PromptViewHolder
        val item = items[position]
        val title = item.textForPrompt
        val prompt: String = item.prompt

        // Preselect the first item, or the item matching the saved prompt
        if(selectedPosition == -1 && selectedPrompt.isEmpty()){
            onItemSelected.invoke(title, prompt)
            // Index 0 is marked whatever row is being bound, so with an empty selectedPrompt the
            // callback receives the values of the first row bound.
            selectedPosition = 0
        } else if(selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == prompt){
            // With a saved prompt, rows bind without selecting until one's prompt matches; if none
            // matches, selectedPosition stays -1 and no row is highlighted.
            onItemSelected.invoke(title, prompt)
            selectedPosition = position
        }

        (vh.binding.primaryView as AppCompatImageView).setImageResource(item.imageRes)
        (vh.binding.secondaryView as AppCompatTextView).text = item.text

        // The caption tint switches between white and gray_primary together with the background,
        // so a recycled view never mixes the two states.
        if (selectedPosition == position){
            (vh.binding.root as FrameLayout).setBackgroundResource(R.drawable.generator_selected_item_background)
            (vh.binding.secondaryView as AppCompatTextView).backgroundTintList = ContextCompat.getColorStateList((vh.binding.root as FrameLayout).context, R.color.white)
        } else {
            (vh.binding.root as FrameLayout).setBackgroundResource(R.drawable.generator_unselected_empty_item_background)
            (vh.binding.secondaryView as AppCompatTextView).backgroundTintList = ContextCompat.getColorStateList((vh.binding.root as FrameLayout).context, R.color.gray_primary)
        }


        (vh.binding.root as FrameLayout).setOnClickListener(PromptClickListener(this, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_generator_prompt_adapter, parent, false)
        // missingId holds the id being looked up, so the thrown message names the first child view
        // that is missing.
        var missingId = 2131362320
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362320) as AppCompatImageView?
        if (imageView != null) {
            missingId = 2131362321
            val textView = ViewBindings.findChildViewById<View>(view, 2131362321) as AppCompatTextView?
            if (textView != null) {
                return PromptViewHolder(PromptBinding(view as FrameLayout, imageView, textView, 5))
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class PromptViewHolder(val binding: PromptBinding) : RecyclerView.ViewHolder(binding.root as FrameLayout)
}
