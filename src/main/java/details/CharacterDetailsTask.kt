/*
 * A suspend function object that, when invoked in a coroutine, resets the character through the
 * profile repository of the fragment's view model.
 */
package details

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Removes the chat with the profile's character; the match stays. */
class CharacterDetailsTask(
    val character: Character,
    val fragment: CharacterDetailsFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the repository call finishes; an exception thrown there propagates to the
        // coroutine that invoked this object.
        fragment.viewModel.profileRepository.resetCharacter(character)
    }
}
