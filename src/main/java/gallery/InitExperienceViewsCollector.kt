/*
 * Renders the view model's level state into the gallery's level label and experience bar while the
 * fragment is resumed. repeatOnLifecycle restarts collection on each resume. collectLatest cancels
 * a running bar animation when a newer state arrives. NewLevel resets the bar to zero with the
 * per-level maximum, and NormalState animates the bar up to the progress within the current level.
 */
package gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class InitExperienceViewsCollector(private val fragment: GalleryFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.levelFlow.collectLatest { state ->
                if (state is IdleState) return@collectLatest
                when (state) {
                    is NewLevel -> {
                        val exp = state.exp
                        val level = LevelUtils.expToLvl(exp)
                        val maxExp = LevelUtils.LEVEL_EXP
                        fragment.binding.apply {
                            pbExpGallery.max = maxExp
                            tvLvlGallery.text = level.toString()
                            pbExpGallery.progress = 0
                        }
                    }
                    is NormalState -> {
                        val exp = state.exp
                        val progress = LevelUtils.totalExpToLvlExp(exp)
                        val level = LevelUtils.expToLvl(exp)
                        fragment.binding.apply {
                            tvLvlGallery.text = level.toString()
                            var pointer = pbExpGallery.progress
                            // A bar already above the target keeps its value and only the label
                            // changes. For example, a bar at 15 with a target of 5 returns at
                            // once.
                            if(pointer > progress) {
                                return@collectLatest
                            }
                            // Step the bar up one unit at a time, waiting longer the fuller it gets
                            while (true) {
                                // The wait grows with position and uses integer division. At
                                // pointer 40 the step waits 10 ms, and below 4 it waits 0.
                                delay(pointer.toLong() / 4)
                                pbExpGallery.progress = pointer
                                // Checking before incrementing draws the target itself, even when
                                // the pointer starts equal to it.
                                if (pointer == progress) break
                                pointer++
                            }
                        }
                    }
                    is IdleState -> {}
                }
            }
        }
    }


}
