/*
 * Animates the chat progress bar toward a target value, dropping straight to it from above or
 * counting up one unit per step.
 */
package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.delay

internal suspend fun progressIncreaseCoroutine(fragment: ChatFragment, toProgress: Int) {
    fragment.binding!!.apply {
        // After this drop the loop below runs once and only sets the target again.
        if (progressBar.progress > toProgress) {
            progressBar.setProgress(toProgress, true)
        }
        var progress = progressBar.progress
        if (progress <= toProgress) {
            // Steps the bar one unit at a time, waiting longer as the value grows
            while (true) {
                // The wait is progress/4 ms, so climbing from 0 to 8 pauses for 0, 0, 0, 0, 1, 1,
                // 1, 1 and 2 ms.
                delay(progress / 4L)
                fragment.binding!!.progressBar.setProgress(progress)
                if (progress == toProgress) {
                    break
                }
                progress++
            }
        }
    }
}
