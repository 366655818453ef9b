/*
 * Keeps a chat screen's level display in step with a character's stored experience while the
 * fragment is resumed. Each emitted value, with null read as 0, is written into the view model's
 * character and sets the bar maximum and the level label. The progress within the current level is
 * handed to progressIncreaseCoroutine to animate the bar.
 */
package app.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.level.expMaxForLevel
import app.level.expProgressInLevel
import app.level.levelForExp
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun characterExpCoroutine(
    fragment: ChatFragment,
    character: Character,
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.characterRepository
            .getCharacterExpFlow(character.id).collectLatest { value ->
                val exp = value ?: 0
                fragment.viewModel.getCharacter().exp = exp
                fragment.binding!!.progressBar.max = expMaxForLevel(exp)
                val progress = expProgressInLevel(exp)
                // Runs in lifecycleScope, so neither collectLatest nor leaving RESUMED cancels an
                // animation that has already started.
                fragment.lifecycleScope.launch {
                    progressIncreaseCoroutine(fragment, progress)
                }
                fragment.binding!!.secondaryLabel.setText(
                    levelForExp(exp).toString()
                )
            }
    }
}
