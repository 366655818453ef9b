/*
 * Single-argument callback for the chat screen whose meaning depends on caseId. Case 0 takes an
 * error string, hides loading and shows it as a tooltip on secondaryLabel. Dismissing that tooltip
 * runs ChatFragmentInit case 0. Any other value takes a message list, hands it to the adapter, and
 * adds a one-shot scroll listener if the list is not at the bottom.
 */
package app.chat

import app.chat.model.ChatMessage
import app.common.showTooltip
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.chat.ScrollToNewestOnceListener
import com.skydoves.balloon.BalloonHighlightAnimation

class ChatFragmentListener(
    private val fragment: ChatFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // The cast fails with an exception for null or for any value that is not a String.
                val error = value as String
                fragment.hideLoading()
                fragment.binding!!.secondaryLabel.showTooltip(
                    message = error,
                    animation = BalloonHighlightAnimation.NONE,
                    margin = 12,
                    onBalloonDismissClick = ChatFragmentInit(fragment, 0),
                )
            }

            else -> {
                // The cast does not check element types, so a list of other objects fails only
                // when an element is used.
                val messages = value as List<ChatMessage>
                val fragment = fragment
                val adapter = fragment.adapter
                adapter.submitMessages(messages)
                // When already at the bottom, no scroll listener is added.
                if (!fragment.isScrolledToBottom) {
                    val binding = fragment.binding!!
                    binding.itemList.addOnLayoutChangeListener(ScrollToNewestOnceListener(fragment))
                }
            }
        }
    }
}
