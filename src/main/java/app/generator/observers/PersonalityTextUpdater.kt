/*
 * Handles a default tap on a personality card. As a (String, String, String) -> Unit it can be
 * passed directly as onDefaultClick. Each call stores the chosen name and prompt on the view
 * model's character, then updates the description text and icon in the fragment's binding.
 */
package app.generator.observers

import app.character.model.Personality
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment

class PersonalityTextUpdater(
    private val fragment: GeneratorPersonalityFragment,
    private val item: Personality
) : (String, String, String) -> Unit {
    override fun invoke(name: String, prompt: String, description: String) {
        fragment.viewModel.character.personality = name
        fragment.viewModel.character.personalityPrompt = prompt
        // The description is chosen by the bound item's personalityName, while the icon uses the
        // name argument. For item "Sage" the text is R.string.sage_desc whatever description is
        // passed, and an unlisted name keeps the given description.
        val context = fragment.requireContext()
        // Known personalities get a localized description, others keep the given one
        val localizedDescription = when (item.personalityName) {
            "Caregiver" -> context.getString(R.string.caregiver_desc)
            "Innocent" -> context.getString(R.string.innocent_desc)
            "Passionate" -> context.getString(R.string.passionate_desc)
            "Confidant" -> context.getString(R.string.confidant_desc)
            "Lover" -> context.getString(R.string.lover_desc)
            "Sage" -> context.getString(R.string.sage_desc)
            "Experimenter" -> context.getString(R.string.experimenter_desc)
            "Jester" -> context.getString(R.string.jester_desc)
            "Dominant" -> context.getString(R.string.dominant_desc)
            "Submissive" -> context.getString(R.string.submissive_desc)
            "Temptress" -> context.getString(R.string.temptress_desc)
            "Mean" -> context.getString(R.string.mean_desc)
            else -> description
        }
        // binding!! throws if the fragment's view no longer exists when the tap is handled.
        fragment.binding!!.descriptionText.text = localizedDescription
        fragment.binding!!.personalityIcon.setImageResource(
            fragment.getPersonalityIcon(name)
        )
    }
}
