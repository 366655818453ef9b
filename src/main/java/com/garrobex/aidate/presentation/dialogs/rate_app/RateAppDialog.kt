/*
 * Builds a non-cancelable rating dialog from one inflated layout that holds two panels: a
 * five-star rating panel and a feedback panel with a 200-character text field. show creates and
 * displays the AlertDialog, loads the header image with Glide, wires the close button and the Back
 * key, then passes the shared binding and dialog to either the rating step or the review step.
 * Tapping the fifth star reports 5 and closes the dialog. Tapping a lower star reports that count
 * and switches the same dialog to the feedback panel, whose send button passes non-empty text to
 * onReviewSent and then dismisses.
 */
package com.garrobex.aidate.presentation.dialogs.rate_app

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogRateAppBinding

object RateAppDialog {
    /**
     * Returns the star icon tinted with the red text color; mutate gives this copy its own state,
     * so the tint does not spread to other uses of the same drawable resource.
     */
    private fun ratedDrawable(activity: Activity): Drawable {
        val defaultDrawable = ContextCompat.getDrawable(
            activity,
            R.drawable.ic_rating_star
        )!!
        val color = ContextCompat.getColor(activity, R.color.text_color_red)
        return DrawableCompat.wrap(defaultDrawable).mutate().apply {
            DrawableCompat.setTint(this, color)
            // SRC_IN fills the icon's shape with the tint color and keeps the icon's alpha.
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Shows the star panel and hides the feedback panel in the shared binding, then makes each
     * star report its rating when tapped.
     */
    private fun showRatingDialog(
        binding: DialogRateAppBinding,
        activity: Activity,
        onClickedRate: (Int) -> Unit,
        dialog: AlertDialog,
        onReviewSent: (String) -> Unit
    ) {
        binding.run {
            layout1Rate.visibility = View.VISIBLE
            layout2SendFeedback.visibility = View.GONE
            dialogTitle.text =
                activity.getString(R.string.how_do_you_rate, activity.getString(R.string.app_name))
        }

        // The position in this list is the rating minus one, so index 0 is one star and index 4 is
        // five stars.
        val ratingStars = listOf(
            binding.ivStar1Rating,
            binding.ivStar2Rating,
            binding.ivStar3Rating,
            binding.ivStar4Rating,
            binding.ivStar5Rating
        )

        // One tinted drawable is created once and set on every star that gets highlighted.
        val ratedStar = ratedDrawable(activity)

        ratingStars.forEach { star ->
            star.setOnClickListener {
                // For example, tapping the third star gives index 2, so stars 0 to 2 are tinted,
                // onClickedRate(3) runs and the feedback panel opens.
                val index = ratingStars.indexOf(star)
                // Highlight every star up to and including the clicked one
                if (index >= 0) {
                    for (i in 0..index) {
                        ratingStars[i].setImageDrawable(ratedStar)
                    }
                }
                // Only the fifth star closes the dialog without asking for written feedback.
                if (index == 4) {
                    onClickedRate(5)
                    dialog.dismiss()
                } else {
                    onClickedRate(index + 1)
                    showReviewDialog(binding, activity, dialog, onReviewSent)
                }
            }
        }
    }

    /**
     * Hides the stars and shows the feedback panel. It is reached either from show, when
     * showReviewImmediate is set, or after a rating below five.
     */
    private fun showReviewDialog(
        binding: DialogRateAppBinding,
        activity: Activity,
        dialog: AlertDialog,
        onReviewSent: (String) -> Unit
    ) {
        binding.run {
            layout1Rate.visibility = View.GONE
            layout2SendFeedback.visibility = View.VISIBLE

            btnSend.setOnClickListener {
                val review = editText.text?.toString().orEmpty()
                // Blank input does nothing, so the dialog stays open and no callback fires.
                if (review.isEmpty()) return@setOnClickListener
                onReviewSent(review)
                dialog.dismiss()
                Toast.makeText(activity, R.string.thank_review, Toast.LENGTH_SHORT).show()
            }

            editTextBtnClear.setOnClickListener { editText.setText("") }

            // The counter uses the same 200 limit as the length filter below.
            editTextSymbolsCount.text = "0/200"
            editText.apply {
                // plus appends to any filters already set on the field instead of replacing them.
                filters = filters.plus(InputFilter.LengthFilter(200))
                requestFocus()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    // While the field is empty, the send button is grey and the clear button is
                    // INVISIBLE, which keeps its layout space. Typing "hi" turns the button orange
                    // and shows "2/200".
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString().orEmpty()
                        if (text.isEmpty()) {
                            btnSend.backgroundTintList = ColorStateList.valueOf(
                                activity.getColor(R.color.text_color_grey_3)
                            )
                        } else {
                            btnSend.backgroundTintList = ColorStateList.valueOf(
                                activity.getColor(R.color.orange_200)
                            )
                        }

                        editTextBtnClear.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                        editTextSymbolsCount.text = "${text.length}/200"
                    }
                })
            }

            // Asks the keyboard to open for the view that has focus in the dialog; the
            // requestFocus call above made that view the text field.
            activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ).let { it as InputMethodManager }
                .showSoftInput(dialog.currentFocus, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Shows the dialog right away and returns it, so the caller can dismiss it later. When
     * showReviewImmediate is true the stars are skipped and onClickedRate is never called.
     */
    fun show(
        activity: Activity,
        imageLink: String,
        onClickedRate: (Int) -> Unit,
        onReviewSent: (String) -> Unit,
        showReviewImmediate: Boolean = false
    ): AlertDialog {
        val binding = DialogRateAppBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog
            .Builder(activity, R.style.CustomDialog)
            .setView(binding.root)
            .create()
            .apply {
                // A transparent window background leaves only the inflated layout visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))!!
                setCancelable(false)
                show()
                // ADJUST_RESIZE shrinks the window when the keyboard opens, so the feedback field
                // stays in view.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

        // The image fades in over 100 ms.
        Glide.with(binding.root.context)
            .load(imageLink)
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(binding.imageView)

        binding.btnClose.setOnClickListener { dialog.dismiss() }
        // Only Back is consumed, so other keys still reach the review field. Back is handled by
        // dismissing explicitly.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }

        // Both steps reuse the same binding and dialog, so switching panels only changes which
        // layout is visible.
        if (showReviewImmediate) {
            showReviewDialog(binding, activity, dialog, onReviewSent)
        } else {
            showRatingDialog(binding, activity, onClickedRate, dialog, onReviewSent)
        }
        return dialog
    }
}
