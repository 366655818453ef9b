/*
 * Coroutine block that, for an online character, cancels the pending close-chat message only when
 * isEnabledIAN is set. For an offline one, it schedules that message with an empty callback.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

class SetInAppNotificationWorkLambda(
    val viewModel: ChatViewModel,
    val isEnabledIAN: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val you = viewModel.getCharacter()
        if (you.isOnline) {
            if (isEnabledIAN) {
                viewModel.extraMessageRepository.cancelCloseChatMessage(viewModel.getCharacter().id)
            }
        } else {
            viewModel.extraMessageRepository.scheduleCloseChatMessage(you.id) {}
        }
    }
}
