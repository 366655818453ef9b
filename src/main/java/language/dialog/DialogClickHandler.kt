package language.dialog

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragment

/**
 * What the language dialog does when it is left without a new choice (close, back, "chat in" the
 * current language, or the list closed): the chat starts as it would without the dialog.
 */
class DialogClickHandler(
    private val character: Character,
    private val fragment: FoundMatchFragment,
    private val skipDialog: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.startChat(character, skipDialog)
    }
}
