/*
 * Builds two settings dialogs over the current filter: a list chooser for the interested sex and a
 * text editor for the filter's name. Both read currentFilter() when opened and pass the chosen
 * value, the fragment and the updater to a listener. The editor inflates its layout by hand,
 * checks that each required child view exists and wires its buttons, back key and clear icon after
 * show(). A 30-character limit is kept by an input filter, a live counter and truncation of the
 * starting text.
 */
package app.settings

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.doOnTextChanged
import androidx.viewbinding.ViewBindings
import app.chat.model.Sex
import app.dialog.ListDialogs
import app.generator.observers.ClothesInputListener
import app.ui.binding.HomeScreenProvider
import com.garrobex.aidate.R

/**
 * Shows a list dialog for choosing the sex stored in the current filter.
 */
internal fun SettingsFragment.SexChooserAction(updater: GenerationCallback) {
    // The order of Sex.entries fixes the list positions, so the titles and the preselected index
    // line up with the array given to SexSelectListener.
    val sexes = Sex.entries.toTypedArray()
    val generationSettings = prefsRepository.currentFilter()
    // The preselected row comes from interestedGender, and indexOf gives -1 when it matches no
    // entry.
    val currentSex = generationSettings.interestedGender
    val themedContext = requireActivity()
    val titles = sexes.map { it.title(requireContext()) }
    ListDialogs.showListDialog(
        themedContext,
        R.string.choose_sex,
        ArrayList(titles),
        null,
        sexes.indexOf(currentSex),
        0,
        SexSelectListener(sexes, generationSettings, this, updater),
        {})
}

/**
 * Shows the dialog for editing the filter text, limited to 30 characters.
 */
internal fun SettingsFragment.UpdaterDialogAction(updater: GenerationCallback) {
    // The filter is read once here, and Save passes the typed text to a listener built on this
    // snapshot.
    val generationSettings = prefsRepository.currentFilter()
    val currentText = generationSettings.name
    val themedContext = requireActivity()
    val changeListener = ClothesInputListener(generationSettings, this, updater, 1)

    val dialogView = themedContext.layoutInflater.inflate(R.layout.dialog_edit_clothes, null, false)

    // Returns Nothing, so each lookup below either yields a non-null view or throws with the
    // missing resource's name.
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

    val btnCancel = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btnCancel)
        ?: missingView(R.id.btnCancel)
    val btnClose = ViewBindings.findChildViewById<ImageButton>(dialogView, R.id.btnClose)
        ?: missingView(R.id.btnClose)
    val btnSave = ViewBindings.findChildViewById<AppCompatButton>(dialogView, R.id.btnSave)
        ?: missingView(R.id.btnSave)
    // The title, guideline and both containers are only checked for presence, and no reference to
    // them is kept.
    ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvTitle)
        ?: missingView(R.id.tvTitle)
    val etClothes = ViewBindings.findChildViewById<AppCompatEditText>(dialogView, R.id.etClothes)
        ?: missingView(R.id.etClothes)
    val ivClear = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivClear)
        ?: missingView(R.id.ivClear)
    val tvCounter = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvCounter)
        ?: missingView(R.id.tvCounter)
    ViewBindings.findChildViewById<Guideline>(dialogView, R.id.guideline)
        ?: missingView(R.id.guideline)
    ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.llContent)
        ?: missingView(R.id.llContent)
    ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.clContent)
        ?: missingView(R.id.clContent)
    // The layout root must be a ConstraintLayout, or this cast throws.
    val rootLayout = dialogView as ConstraintLayout
    val binding = HomeScreenProvider(rootLayout, btnCancel, btnClose, btnSave, etClothes, ivClear, tvCounter)

    val builder = AlertDialog.Builder(themedContext, R.style.RoundedAlertDialog)
    builder.setView(rootLayout)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))!!
    dialog.setCanceledOnTouchOutside(true)
    // setCanceledOnTouchOutside(true) turns cancelable on, and this later call turns it off, so
    // outside taps don't close the dialog. The back key is handled by the key listener below.
    dialog.setCancelable(false)
    dialog.show()

    // Close, Cancel and back only dismiss; only Save calls changeListener.
    btnClose.setOnClickListener { dialog.dismiss() }
    btnCancel.setOnClickListener { dialog.dismiss() }
    dialog.setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            true
        } else {
            false
        }
    }

    btnSave.setOnClickListener {
        changeListener(etClothes.text.toString())
        dialog.dismiss()
    }

    // Clearing the text fires doOnTextChanged, so the counter returns to 0/30.
    ivClear.setOnClickListener { _ ->
        etClothes.text?.clear()
    }

    // The one limit drives the input filter, the counter and the truncation of the starting text.
    val textLimit = 30
    tvCounter.text = "0/$textLimit"
    // += adds to any filters set in the layout instead of replacing them.
    etClothes.filters += InputFilter.LengthFilter(textLimit)
    etClothes.requestFocus()
    // The watcher is registered before setText below, so the starting text also updates the
    // counter; a 12-character name shows 12/30.
    etClothes.doOnTextChanged { text, _, _, _ ->
        tvCounter.text = "${text?.length ?: 0}/$textLimit"
    }

    // A longer stored name is cut to its first 30 characters; 40 characters become 30.
    val initialText = currentText.take(textLimit)
    etClothes.setText(initialText)
    etClothes.setSelection(initialText.length)

    // The keyboard is requested 300 ms later on the main looper, after show() and requestFocus().
    Handler(Looper.getMainLooper()).postDelayed({
        val imm = themedContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etClothes, InputMethodManager.SHOW_IMPLICIT)
    }, 300)
}
