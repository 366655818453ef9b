/*
 * Shows the dialog_lvl_up layout as a dialog on a transparent window, and a tap anywhere on that
 * layout closes it.
 */
package com.garrobex.aidate.presentation.fragments.chat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.garrobex.aidate.databinding.DialogLvlUpBinding
import com.garrobex.aidate.domain.enteties.Character

/** The level-up dialog (dialog_lvl_up) ChatFragment.showNewLevelDialog shows; a tap closes it. */
class LevelUpDialog(context: Context, val character: Character) : Dialog(context) {
    /**
     * Inflated with no parent because it becomes the dialog's whole content view in init.
     */
    val binding = DialogLvlUpBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // With a transparent window background, only the layout's own drawing shows, not the
        // dialog's default backing.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.root.setOnClickListener { dismiss() }
    }
}
