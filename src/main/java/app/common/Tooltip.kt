/*
 * Shows a styled tooltip balloon beside the receiver view, but only when the SHOW_TOOLTIPS_131
 * remote setting resolves to 2. The setting is read from Firebase Remote Config, with the local
 * defaults map as a fallback. The balloon is then built with fixed styling plus the caller's
 * options, click and dismiss listeners are attached, and position picks which show call anchors it
 * to the view.
 */
package app.common

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.skydoves.balloon.overlay.BalloonOverlayOval
import com.skydoves.balloon.overlay.BalloonOverlayShape

fun View.showTooltip(
    message: String,
    position: Placement = Placement.BOTTOM,
    animation: BalloonHighlightAnimation = BalloonHighlightAnimation.HEARTBEAT,
    margin: Int = 0,
    overlayShape: BalloonOverlayShape = BalloonOverlayOval,
    showArrow: Boolean = true,
    onBalloonClick: () -> Unit = {},
    onBalloonDismissClick: () -> Unit = {}
) {

    // The defaults map must hold SHOW_TOOLTIPS_131 as a Long; a missing key or another type makes
    // the cast throw.
    val defaultValues = RemoteConfigManager.defaultValues
    // Falls back to the local default when the remote value is missing or unavailable
    val remoteConfig: Long = try {
        val value = FirebaseRemoteConfig.getInstance().getLong("SHOW_TOOLTIPS_131")
        // getLong returns 0 for a key with no value, so a remote value of 0 is also replaced by
        // the default.
        if (value == 0L) defaultValues["SHOW_TOOLTIPS_131"] as Long else value
    } catch (e: IllegalStateException) {
        // FirebaseRemoteConfig.getInstance throws IllegalStateException when Firebase has not been
        // initialised.
        defaultValues["SHOW_TOOLTIPS_131"] as Long
    }

    // Any value other than 2 shows nothing and registers no listeners.
    if (remoteConfig == 2L) {

        val balloon = createBalloon(context) {
            this.setHeight(BalloonSizeSpec.WRAP)
            this.setWidth(BalloonSizeSpec.WRAP)
            this.setText(message)
            this.setTextColor(ContextCompat.getColor(this@showTooltip.context, R.color.text_primary))
            this.setTextSize(18f)
            this.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            this.setIsVisibleArrow(showArrow)
            this.setArrowSize(10)
            this.setArrowPosition(0.5f)
            this.setPadding(15)
            this.setMargin(margin)
            this.setCornerRadius(8f)
            this.setBackgroundColor(ContextCompat.getColor(this@showTooltip.context, R.color.bg_balloon))
            this.setBalloonAnimation(BalloonAnimation.ELASTIC)
            // findViewTreeLifecycleOwner returns null when no lifecycle owner is attached to the
            // view tree.
            this.setLifecycleOwner(this@showTooltip.findViewTreeLifecycleOwner())
            this.setBalloonHighlightAnimation(animation)
            // The balloon dismisses itself after 9000 ms.
            this.setAutoDismissDuration(9000L)
            this.setOverlayShape(overlayShape)
            this.setIsVisibleOverlay(true)
            this.setOverlayColor(ContextCompat.getColor(this@showTooltip.context, R.color.bg_tooltip_indicator))
            this.setOverlayPaddingColor(ContextCompat.getColor(this@showTooltip.context, R.color.bg_tooltip_indicator_bubble))
            this.setOverlayPadding(2f)
            // Overlay clicks do not dismiss by themselves; the overlay listener below dismisses
            // the balloon and runs onBalloonClick.
            this.setDismissWhenOverlayClicked(false)
        }

        // Balloon and overlay clicks both dismiss first and then run onBalloonClick.
        balloon.setOnBalloonClickListener { _ ->
            balloon.dismiss()
            onBalloonClick()
        }
        balloon.setOnBalloonOverlayClickListener {
            balloon.dismiss()
            onBalloonClick()
        }
        balloon.setOnBalloonDismissListener {
            onBalloonDismissClick()
        }

        // The when covers every Placement value, so each call shows the balloon exactly once.
        when (position) {
            Placement.TOP -> balloon.showAlignTop(this)
            Placement.BOTTOM -> balloon.showAlignBottom(this)
            Placement.START -> balloon.showAlignStart(this)
            Placement.END -> balloon.showAlignEnd(this)
            Placement.CENTER -> balloon.showAtCenter(this)
        }
    }
}
