package profile

import androidx.lifecycle.ViewModel
import app.generator.state.CharacterRepository
import app.generator.state.ProfileRepository

/** Backs the character profile screen: the stored character and the removal of its chat or match. */
class ProfileViewModel(
    val characterRepository: CharacterRepository,
    val profileRepository: ProfileRepository,
) : ViewModel()
