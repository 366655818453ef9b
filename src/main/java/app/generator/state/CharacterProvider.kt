package app.generator.state

import com.garrobex.aidate.domain.enteties.Character

/** Gives the next placeholder profile (implemented by app.repository.DefaultCharacterProvider). */
interface CharacterProvider {
    fun getCharacter(): Character
}
