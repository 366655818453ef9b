package details

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Puts the stored avatar of the profile's character into the holder its dialogs show. */
class AvatarUrlLoader(
    val avatarUrl: Ref.ObjectRef<String>,
    val fragment: CharacterDetailsFragment,
    val character: Character,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.characterRepository.getCharacterById(character.id)?.let { avatarUrl.element = it.avatarUrl }
    }
}
