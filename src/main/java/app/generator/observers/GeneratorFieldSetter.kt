/*
 * A three-string callback that stores a chosen option on the character. Kind 0 sets the hair style
 * fields through a GeneratorHairFaceFragment. Any other kind sets the relationship fields through
 * a GeneratorRelationshipFragment.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment

class GeneratorFieldSetter(
    private val fragment: GeneratorBaseFragment,
    private val kind: Int,
) : Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the fragment passed does not match kind.
                val pFragment = fragment as GeneratorHairFaceFragment
                pFragment.viewModel.character.hairStyle = p2
                pFragment.viewModel.character.hairStylePrompt = p3
            }

            else -> {
                val pFragment = fragment as GeneratorRelationshipFragment
                // Choosing a preset clears any previously typed custom relationship text.
                pFragment.viewModel.character.customRelationshipText = ""
                // The label is stored lowercased, for example "Friend" becomes "friend", and p2 is
                // stored as the prompt.
                pFragment.viewModel.character.relationship = p1.lowercase()
                pFragment.viewModel.character.relationshipPrompt = p2
            }
        }
    }
}
