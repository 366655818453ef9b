package prompts

import android.view.View
import androidx.viewbinding.ViewBinding

/** Views of a body-type tile (layout item_generator_prompt_adapter: image, text), as PromptAdapter reads them. */
class PromptBinding(
    private val root: View,
    val primaryView: View,
    val secondaryView: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
