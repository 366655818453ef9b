/*
 * Shows a titled single-choice list in a dialog and reports a changed selection through
 * onChosenNewItem, or a cancel through onCancelClick. When a non-empty short list is given, a
 * switch flips between it and the full items list, each with its own initial index. The adapter's
 * selection is reset on every flip. Without a short list the switch is hidden and only items is
 * shown. showItemsDefault fills the adapter and scrolls to the initial index.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogChooserBinding
import com.garrobex.aidate.presentation.adapters.ChooserAdapter

object ChooserDialog {

    private fun showItemsDefault(
        items: List<String>,
        adapter: ChooserAdapter,
        binding: DialogChooserBinding,
        firstSelectedIndex: Int,
    ) {
        // Lists over 10 entries are filled and scrolled in a later main-thread message, after the
        // current call returns. For example, 11 items are deferred, while 10 are set immediately.
        if (items.size > 10) {
            Handler(Looper.getMainLooper()).post {
                adapter.setItems(items)

                binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)
            }
        } else {
            adapter.setItems(items)

            binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)
        }
    }


    fun show(
        activity: Activity,
        titleRes: Int,
        items: List<String>,
        shortLanguageList: List<String>?,
        firstSelectedIndex: Int,
        firstShortSelectedIndex: Int,
        onChosenNewItem: (selectedIndex: Int, isShortList: Boolean) -> Unit,
        onCancelClick: () -> Unit,
    ): AlertDialog {

        val binding = DialogChooserBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(binding.root)
            .create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        // No cancel listener is set, so touching outside closes the dialog without invoking either
        // callback.
        dialog.setCancelable(true)
        dialog.show()

        binding.btnClose.setOnClickListener {
            onCancelClick.invoke()
            dialog.dismiss()
        }
        // Returning true consumes every key. Back reports onCancelClick and dismisses here,
        // instead of the default cancel.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCancelClick.invoke()
                dialog.dismiss()
            }
            true
        }

        binding.dialogTitle.setText(titleRes)

        // The second argument is true when shortLanguageList is null, empty, or longer than 10.
        // For example, a 5-entry short list gives false and a 12-entry one gives true.
        val adapter = ChooserAdapter(
            firstSelectedIndex,
            shortLanguageList.isNullOrEmpty() || shortLanguageList.size > 10
        )

        binding.dialogRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.dialogRecyclerView.adapter = adapter

        binding.btnSave.setOnClickListener {
            val index = adapter.getSelectedIndex()
            val isExtendedList = shortLanguageList.isNullOrEmpty() || binding.switchSowMoreLanguages.isChecked
            // Saving with the index still equal to the shown list's initial index only dismisses and calls
            // neither callback.
            if (index != (if (isExtendedList) firstSelectedIndex else firstShortSelectedIndex)) {
                // isShortList is the negated switch state and does not check whether
                // shortLanguageList exists.
                onChosenNewItem.invoke(index, !binding.switchSowMoreLanguages.isChecked)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onCancelClick.invoke()

            dialog.dismiss()
        }

        // Если shortLanguageList не нужен (или список пуст).
        if (shortLanguageList.isNullOrEmpty()) {
            binding.switchSowMoreLanguages.visibility = View.GONE

            binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstSelectedIndex)

            showItemsDefault(items, adapter, binding, firstSelectedIndex)
        } else {
            binding.switchSowMoreLanguages.visibility = View.VISIBLE
            // The selection is set to the short list's index before the short list is loaded. This
            // keeps it consistent with the list that is shown first.
            adapter.setSelectedIndex(firstShortSelectedIndex)

            showItemsDefault(shortLanguageList, adapter, binding, firstShortSelectedIndex)

            // берём нужный индекс из shortLanguageList
            binding.dialogRecyclerView.layoutManager?.scrollToPosition(firstShortSelectedIndex)

            // Each toggle swaps the list and resets the selection to that list's initial index, so
            // a pick made in the other list is discarded. With firstSelectedIndex 40 and
            // firstShortSelectedIndex 2, checking the switch shows items at 40 and unchecking
            // shows the short list at 2.
            binding.switchSowMoreLanguages.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    adapter.setSelectedIndex(firstSelectedIndex)
                    showItemsDefault(items, adapter, binding, firstSelectedIndex)
                } else {
                    adapter.setSelectedIndex(firstShortSelectedIndex)
                    // A short list over 10 entries is again filled in a posted message.
                    showItemsDefault(shortLanguageList, adapter, binding, firstShortSelectedIndex)
                }
            }

        }

        return dialog
    }
}
