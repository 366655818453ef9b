/*
 * Holds the gallery's character and repositories, and turns the character's stored experience into
 * a level state for the screen. On creation it collects the character flow, taking the first
 * entry's exp or 0 when the list is empty. It publishes NewLevel when the derived level differs
 * from the last announced one and no progress into it exists yet, and NormalState otherwise.
 * levelFlow holds IdleState until the first emission.
 */
package gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generator.state.CharacterRepository
import app.generator.state.ScreenEventListener
import app.generator.state.StoryDataSource
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GalleryViewModel(
    val character: Character,
    val imageRepository: StoryDataSource,
    val characterRepository: CharacterRepository,
    val levelSource: ScreenEventListener
) : ViewModel() {

    private val levelState = MutableStateFlow<ExpressionState>(IdleState)
    val levelFlow = levelState.asStateFlow()

    /**
     * Seeded from the constructor's character, so a first emission at the same level yields
     * NormalState, not NewLevel.
     */
    private var lastLevel = LevelUtils.expToLvl(character.exp)

    init {
        viewModelScope.launch {
            // The inner launch runs the collection in viewModelScope, so collection stops when the
            // view model is cleared.
            characterRepository.getCharacterFlow(character.id).map { it.firstOrNull()?.exp ?: 0 }
            .let { flow -> viewModelScope.launch { flow.collect {
                        val exp = LevelUtils.totalExpToLvlExp(it)
                        val level = LevelUtils.expToLvl(it)
                        // A new level is announced only when the level changed and no progress into it exists yet
                        if(level != lastLevel && exp == 0) { levelState.value = NewLevel(it); lastLevel = level }
                        else levelState.value = NormalState(it)
                    }
                }
            }
        }
    }

}
