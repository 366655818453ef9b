/*
 * Saves the selected audience's pos as the user position, then notifies the listener.
 */
package app.settings

import app.chat.model.Audience

internal class SettingsPositionSelector(
    private val fragment: SettingsFragment,
    private val items: Array<Audience>,
    private val position: Int,
    private val listener: GenerationCallback
) {

    fun select() {
        // An out-of-range position throws here, before anything is stored or notified.
        fragment.userRepository.setPosition(items[position].pos)
        listener.action()
    }
}
