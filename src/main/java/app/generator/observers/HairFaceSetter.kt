/*
 * A three-string callback that ignores its first argument. Kind 0 stores the face style and its
 * prompt from p2 and p3. Any other kind stores the hair color and its prompt.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment

class HairFaceSetter(
    private val fragment: GeneratorHairFaceFragment,
    private val kind: Int,
) : Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) {
        when (kind) {
            0 -> {
                fragment.viewModel.character.faceStyle = p2
                fragment.viewModel.character.faceStylePrompt = p3
            }

            else -> {
                fragment.viewModel.character.hairColor = p2
                fragment.viewModel.character.hairColorPrompt = p3
            }
        }
    }
}
