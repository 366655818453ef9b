package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment

/** An age chip was picked: its prompt (the age itself) is stored on the character. */
class AgeItemAction(
    private val fragment: GeneratorAgeBodyFragment
) : (String, String, String) -> Unit {
    override fun invoke(link: String, title: String, prompt: String) {
        fragment.viewModel.character.age = prompt.toInt()
    }
}
