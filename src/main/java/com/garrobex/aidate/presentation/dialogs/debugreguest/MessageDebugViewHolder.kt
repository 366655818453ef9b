/*
 * Fills a message row whose binding may be either the user or the character layout, branching on
 * the binding's concrete type.
 */
package com.garrobex.aidate.presentation.dialogs.debugreguest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrobex.aidate.databinding.ItemMessageCharacterBinding
import com.garrobex.aidate.databinding.ItemMessageUserBinding
import com.garrobex.aidate.domain.enteties.Message

class MessageDebugViewHolder(private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setFields(item: Message){
        // User rows hide llSmile. Character rows hide the typing animation and show the text, so a
        // row never shows a typing indicator. Any other binding type is left unchanged.
        if (binding is ItemMessageUserBinding) {
            binding.llSmile.visibility = View.GONE
            binding.tvUserMessage.text = item.message
        } else if (binding is ItemMessageCharacterBinding) {
            binding.tvMessageCharacter.text = item.message
            binding.animationTypingMessageCharacter.visibility = View.GONE
            binding.tvMessageCharacter.visibility = View.VISIBLE
        }
    }
}
