/*
 * Shows a custom notification as a Snackbar in the main activity's root coordinator layout. The
 * Snackbar's own text and background are hidden, and an inflated layout with an icon and a message
 * is shown instead. A remote flag can turn the notification off entirely. Otherwise it lasts three
 * seconds and can be swiped away in any direction, and a tap runs the caller's callback before
 * dismissing it.
 */
package com.garrobex.aidate.presentation.utils

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class NotificationSnackbar {

    fun showNotification(
        activity: Activity,
        textOfMessage: String,
        iconId: Int,
        isAchieve: Boolean,
        onSnackBarClick: () -> Unit
    ) {
        // A remote value of 3 skips the notification, and the callback is never run.
        if (RemoteConfigManager.showMessageSnackBar() == 3L) return
        // The same params object is set on the Snackbar view and on the inflated child, so both
        // span the full width.
        val parentParams =
            CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                anchorGravity = Gravity.TOP
                topMargin = 12
            }
        val snackBarDuration = 3000

        val snackBar =
            Snackbar.make(activity.findViewById<CoordinatorLayout>(R.id.rootMainActivity), "", 0).setDuration(snackBarDuration).apply {
                // The background is made transparent so that only the inflated layout is visible.
                view.setBackgroundColor(activity.getColor(R.color.transparent))
                view.layoutParams = parentParams
                val viewGroup = view as Snackbar.SnackbarLayout
                val snackBarView = activity.layoutInflater.inflate(R.layout.snackbar_notification, null)

                animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE

                viewGroup.addView(snackBarView, parentParams)

                val ivNotification = snackBarView.findViewById<ImageView>(R.id.ivSnackbarNotification)
                val tvNotification = snackBarView.findViewById<TextView>(R.id.tvMessageSnackbarNotification)
                ivNotification.setImageResource(iconId)
                tvNotification.text = textOfMessage

                // Tablets get larger text, and achievement messages are 2 smaller in both cases:
                // 18 against 20 on tablets, and 14 against 16 otherwise.
                tvNotification.textSize = if (activity.resources.getBoolean(R.bool.isTablet)) {
                    if (isAchieve) {
                        18.dpToSp()
                    } else {
                        20.dpToSp()
                    }
                } else {
                    if (isAchieve) {
                        14.dpToSp()
                    } else {
                        16.dpToSp()
                    }
                }

                snackBarView.setOnClickListener {
                    onSnackBarClick()
                    dismiss()
                }
            }
        val behavior = BaseTransientBottomBar.Behavior().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        }
        snackBar.setBehavior(behavior).show()
    }
}
