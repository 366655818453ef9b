/*
 * Zero-argument action chosen by caseId. Case 0 always enables searchInput, first offering the
 * send-message tooltip when the user has sent nothing and the state is not ActiveState. Case 1
 * delegates to onSecondaryAction. Other values open the paywall.
 */
package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.utils.showPaywall

class ChatFragmentTask2(
    private val fragment: ChatFragment,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                val fragment = fragment
                val viewModel = fragment.viewModel
                val onContinue = ChatFragmentCallback(fragment, 2)
                // any is false for an empty list, so a chat with no messages also takes the
                // tooltip branch.
                if (viewModel.messages.any { it.sentByUser }) {
                    fragment.binding!!.searchInput.isEnabled = true
                } else {
                    // The tooltip is skipped while the UI is in ActiveState, but the input is
                    // still enabled below.
                    if (viewModel.uiStateFlow.value != ActiveState) {
                        viewModel.notificationRepository.showSendMessageTooltip { onContinue(it) }
                    }
                    fragment.binding!!.searchInput.isEnabled = true
                }
            }

            1 -> {
                val fragment = fragment
                fragment.onSecondaryAction()
            }

            else -> {
                val fragment = fragment
                showPaywall(fragment, "epic_hot")
            }
        }
    }
}
