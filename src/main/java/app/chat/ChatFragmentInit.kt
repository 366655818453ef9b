/*
 * Runs one of two setup actions on the chat screen, chosen by caseId. Case 0 picks a tooltip from
 * the notification repository based on whether badgeIcon is showing. Any other value binds the
 * character from the fragment's arguments and adds a layout listener to the message list.
 * ChatFragmentListener uses case 0 as the dismiss action of its error tooltip.
 */
package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.chat.ChatFragmentArgs
import com.garrobex.aidate.presentation.fragments.chat.KeepNewestInSightListener

class ChatFragmentInit(
    private val fragment: ChatFragment,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                val fragment = fragment
                val message = fragment.binding!!.badgeIcon
                // A visibility of 0 is View.VISIBLE, so INVISIBLE or GONE badges lead to the
                // center tooltip instead.
                if (message.visibility == 0) {
                    val viewModel = fragment.viewModel
                    val onMessage = ChatFragmentCallback(fragment, 1)
                    viewModel.notificationRepository.showGalleryInChatTooltip { onMessage(it) }
                } else {
                    val viewModel = fragment.viewModel
                    val onMessage = ChatFragmentMessageHandler(fragment, 0)
                    viewModel.notificationRepository.showCenterChatTooltip(onMessage)
                }
            }

            else -> {
                val fragment = fragment
                val characterArg =
                    ChatFragmentArgs.fromBundle(fragment.requireArguments()).character
                fragment.bindCharacter(characterArg)
                val binding = fragment.binding!!
                // addOnLayoutChangeListener adds rather than replaces, so every run of this branch
                // stacks one more listener.
                binding.itemList.addOnLayoutChangeListener(KeepNewestInSightListener(fragment))
            }
        }
    }
}
