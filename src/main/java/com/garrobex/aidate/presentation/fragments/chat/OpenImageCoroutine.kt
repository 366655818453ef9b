package com.garrobex.aidate.presentation.fragments.chat

import android.widget.Toast
import app.chat.model.ChatMessage
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.CoroutineScope

/** A tap on a locked chat image (OpenImageHandler): opens it with coins, or says the coins are too few. */
class OpenImageCoroutine(
    private val fragment: ChatFragment,
    private val message: ChatMessage,
    private val index: Int,
    private val character: Character,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.viewModel.openImage(message)) {
            fragment.refreshChatState()
        } else {
            Toast.makeText(fragment.requireContext(), R.string.gallery_not_enough_gems, Toast.LENGTH_SHORT).show()
        }
    }
}
