package app.generator.state

/** Plays a chat sound (app.repository.SoundPlayer). */
interface IndexListener {
    fun playSound(soundResId: Int)
}
