/*
 * Callback that takes a chosen body type and its prompt text and writes both onto the character
 * held by the fragment's view model.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment

class AgeBodyRangeListener(
    private val fragment: GeneratorAgeBodyFragment,
) : (String, String) -> Unit {
    override fun invoke(bodyType: String, bodyTypePrompt: String) {
        fragment.viewModel.character.bodyType = bodyType
        fragment.viewModel.character.bodyTypePrompt = bodyTypePrompt
    }
}
