/*
 * Plays short chat sound resources when the stored chat-sound setting allows it, and
 * playSingleSound simply calls playSound.
 */
package app.repository

import android.content.Context
import android.media.MediaPlayer
import app.generator.state.IndexListener
import app.generator.state.SettingsStore
import com.garrobex.aidate.domain.repositories.SoundRepository

class SoundPlayer(
    private val preferences: SettingsStore,
    private val context: Context,
) : IndexListener, SoundRepository {

    override fun playSound(soundResId: Int) {
        if (!preferences.isChatSoundEnabled()) return

        // Each call builds a new MediaPlayer at half volume, so sounds can overlap, and the
        // completion listener releases the player when playback ends.
        MediaPlayer.create(context, soundResId).apply {
            setVolume(0.5f, 0.5f)
            setOnCompletionListener { it.release() }
            start()
        }
    }

    override fun playSingleSound(rawRes: Int) = playSound(rawRes)
}
