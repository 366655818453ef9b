/*
 * A ChatUpdate carrying gained experience and the character, printed as NewLevel.
 */
package app.chat

import com.garrobex.aidate.domain.enteties.Character

data class NewLevelUpdate(val exp: Int, val character: Character) : ChatUpdate {
    override fun toString(): String = "NewLevel(exp=$exp, character=$character)"
}
