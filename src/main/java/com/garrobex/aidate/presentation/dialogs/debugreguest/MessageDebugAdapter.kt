/*
 * Chooses one of two message layouts per item from sentByUser, inflates the matching binding, and
 * hands it to MessageDebugViewHolder to fill in the text. Changes between submitted lists are
 * computed by MessageDiffCallBack.
 */
package com.garrobex.aidate.presentation.dialogs.debugreguest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.garrobex.aidate.databinding.ItemMessageCharacterBinding
import com.garrobex.aidate.databinding.ItemMessageUserBinding
import com.garrobex.aidate.domain.enteties.Message
import com.garrobex.aidate.presentation.fragments.chat.MessageDiffCallBack

class MessageDebugAdapter : ListAdapter<Message, MessageDebugViewHolder>(MessageDiffCallBack) {

    companion object {
        /**
         * These values only have to differ from each other; onCreateViewHolder compares against
         * the user value alone.
         */
        private const val VIEW_TYPE_USER_MESSAGE = 254345
        private const val VIEW_TYPE_CHARACTER_MESSAGE = 765234
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.sentByUser) VIEW_TYPE_USER_MESSAGE
        else VIEW_TYPE_CHARACTER_MESSAGE
    }

    override fun onBindViewHolder(holder: MessageDebugViewHolder, position: Int) {
        holder.setFields(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageDebugViewHolder {
        // Any view type other than the user one gets the character layout. The binding is typed as
        // ViewBinding, so the holder checks its concrete type later.
        val binding: ViewBinding = if (viewType == VIEW_TYPE_USER_MESSAGE) {
            ItemMessageUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemMessageCharacterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return MessageDebugViewHolder(binding)
    }
}
