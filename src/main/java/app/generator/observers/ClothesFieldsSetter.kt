/*
 * Callback that stores a picked clothes option and its prompt on the character shared through the
 * view model.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment

class ClothesFieldsSetter(private val fragment: GeneratorClothesFragment) :
    (String, String, String) -> Unit {
    override fun invoke(label: String, clothes: String, clothesPrompt: String) {
        // Emptying the custom text stops ClothesDialogAction from prefilling its dialog with these
        // clothes.
        fragment.viewModel.character.customClothesText = ""
        fragment.viewModel.character.clothes = clothes
        fragment.viewModel.character.clothesPrompt = clothesPrompt
    }
}
