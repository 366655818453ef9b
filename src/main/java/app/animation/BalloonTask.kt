/*
 * Runs one of twelve deferred actions, chosen by kind, on the three captured objects owner, view
 * and arg; each branch casts them to the types it expects, so a kind paired with objects of other
 * runtime types throws ClassCastException when run. Branch 1 holds most of the logic. It prepares
 * the balloon's body, arrow image and overlay, picks animation styles, and shows the popup beside
 * its anchor at an offset computed from the placement. Branch 2 takes the next id from a counter
 * and registers a LISTEN target. Branch 3 reports a call's result or its cancellation to a
 * callback, and the remaining branches forward the three values to a static helper.
 */
package app.animation

import L6.g_2
import N5.H_2
import N6.c_2
import Q5.e0_2
import Q5.n_2
import Q5.y_2
import Tb.A_2
import Tb.f_2
import Tb.j
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.common.UiActionRunner
import com.applovin.impl.a1_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.m_2
import com.applovin.mediation.MaxError
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAdLoadListener
import app.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonPlacement
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView
import com.yandex.mobile.ads.impl.kw0
import com.yandex.mobile.ads.impl.u01
import com.yandex.mobile.ads.impl.ws
import com.yandex.mobile.ads.impl.zv0
import java.io.IOException
import kotlin.math.roundToInt

// Shared runnable; kind selects which deferred action is run with the three captured values.
class BalloonTask(
    val owner: Any,
    val view: Any,
    val arg: Any,
    val kind: Int
) : Runnable {

    override fun run() {

        // Any kind outside 0 through 10, negative values included, falls through to the last
        // branch.
        when (kind) {

            0 -> {
                val host = owner as ViewAnimationHost
                host.startAnimation(view as View, arg as Animation)
            }

            1 -> {

                val balloon = owner as Balloon
                val mainAnchor = view as View
                val placement = arg as BalloonPlacement

                // When balloon.c rejects the anchor, nothing below runs and no popup is shown.
                if (balloon.c(mainAnchor)) {

                    val bodyWindow = balloon.c_5
                    balloon.h = true

                    val autoDismissDuration = bodyWindow.L
                    // -1 disables the delayed post; any other value posts balloon.k's runnable
                    // after that many milliseconds.
                    if (autoDismissDuration != -1L) {
                        balloon.j_2.value.postDelayed(balloon.k.value, autoDismissDuration)
                    }

                    val binding = balloon.d
                    val bodyView = binding.i as VectorTextView
                    val bodyLayout = binding.h as RadiusLayout
                    balloon.j(bodyView, bodyLayout)

                    (binding.c as FrameLayout).measure(0, 0)
                    val popup = balloon.f
                    popup.width = balloon.h()
                    popup.height = balloon.g()

                    (binding.i as VectorTextView).layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )

                    val w = bodyWindow.n
                    val h = binding.g as ImageView
                    // The image gets square layout params of side n, so n = 12 gives 12 by 12, and
                    // its padding is cleared.
                    h.layoutParams = FrameLayout.LayoutParams(w, w)
                    h.alpha = bodyWindow.A
                    h.setPadding(0, 0, 0, 0)

                    // Int.MIN_VALUE in m means no tint was set there, so the tint falls back to t.
                    if (bodyWindow.m != Int.MIN_VALUE) {
                        ImageViewCompat.setImageTintList(h, ColorStateList.valueOf(bodyWindow.m))
                    } else {
                        ImageViewCompat.setImageTintList(h, ColorStateList.valueOf(bodyWindow.t))
                    }

                    h.outlineProvider = ViewOutlineProvider.BOUNDS

                    // Posting defers g_2 to a later pass of the UI thread's queue, after the sizes
                    // above have been assigned.
                    bodyLayout.post(g_2(balloon, mainAnchor, h, 0))

                    balloon.i()

                    val window = balloon.g
                    val animationStyle = bodyWindow.N
                    // When O holds Int.MIN_VALUE, the overlay window's style comes from Q: FADE
                    // maps to one style and every other value to a second; otherwise N is applied.
                    if (bodyWindow.O == Int.MIN_VALUE) {
                        when (bodyWindow.Q) {
                            BalloonOverlayAnimation.FADE -> window.animationStyle = (2132082700)
                            else -> window.animationStyle = (2132082702)
                        }
                    } else {
                        window.animationStyle = (animationStyle)
                    }

                    // Only when C is true are the overlay's anchors set and its window opened.
                    if (bodyWindow.C) {
                        val e = balloon.e
                        val anchorList: List<View> = placement.b
                        // With an empty list only mainAnchor is set; otherwise mainAnchor is
                        // appended after the placement's anchors, so [a, b] becomes [a, b,
                        // mainAnchor].
                        if (anchorList.isEmpty()) {
                            (e.d as BalloonAnchorOverlayView).anchorView = mainAnchor
                        } else {
                            (e.d as BalloonAnchorOverlayView).anchorViewList = anchorList + mainAnchor
                        }

                        window.showAtLocation(mainAnchor, bodyWindow.H, 0, 0)
                    }

                    // Int.MIN_VALUE in N means no custom style, so P picks a style; CIRCULAR also
                    // hides the content view and posts c_2 with R before setting its style.
                    if (animationStyle == Int.MIN_VALUE) {
                        when (bodyWindow.P) {
                            BalloonAnimation.ELASTIC -> {
                                popup.animationStyle = (2132082699)
                            }

                            BalloonAnimation.CIRCULAR -> {
                                with(popup.contentView) {
                                    visibility = (View.INVISIBLE)
                                    val task = c_2(this, bodyWindow.R)
                                    post(task)
                                }
                                popup.animationStyle = (2132082703)
                            }

                            BalloonAnimation.FADE -> {
                                popup.animationStyle = (2132082700)
                            }

                            BalloonAnimation.OVERSHOOT -> {
                                popup.animationStyle = (2132082704)
                            }

                            BalloonAnimation.NONE -> {
                                popup.animationStyle = (2132082701)
                            }
                        }
                    } else {
                        popup.animationStyle = (animationStyle)
                    }

                    (binding.d as FrameLayout).post(UiActionRunner(balloon, 2))

                    // The placement type's ordinal picks the offset rule: 1 uses xOff and yOff
                    // unchanged, 0 and 2 derive the offset from anchor and balloon sizes, and any
                    // other ordinal throws.
                    val typeIndex = placement.f.ordinal
                    val yOff = placement.e
                    val xOff = placement.d
                    val offset: Pair<Int, Int> = when (typeIndex) {
                        1 -> Pair(xOff, yOff)

                        else -> {
                            // Only the horizontal component is multiplied by W, so a W of -1 would
                            // mirror it.
                            val direction = bodyWindow.W
                            val align = placement.c
                            val anchor = placement.a
                            when (typeIndex) {
                                // Sizes are traced for an anchor of 100x40, a balloon of 60x30,
                                // zero offsets and W = 1. TOP gives (20, -70), which puts the
                                // balloon's bottom edge on the anchor's top edge, and BOTTOM gives
                                // (20, 0). START gives (-60, -35): the balloon's right edge meets
                                // the anchor's left edge, and the two vertical centres line up.
                                0 -> {
                                    val halfAnchorWidth = (anchor.measuredWidth * 0.5f).roundToInt()
                                    val halfAnchorHeight = (anchor.measuredHeight * 0.5f).roundToInt()
                                    val halfBalloonWidth = (balloon.h() * 0.5f).roundToInt()
                                    val halfBalloonHeight = (balloon.g() * 0.5f).roundToInt()
                                    when (align) {
                                        BalloonAlign.TOP -> Pair(
                                            (halfAnchorWidth - halfBalloonWidth + xOff) * direction,
                                            -(anchor.measuredHeight + balloon.g()) + yOff
                                        )

                                        BalloonAlign.BOTTOM -> Pair(
                                            (halfAnchorWidth - halfBalloonWidth + xOff) * direction,
                                            yOff
                                        )

                                        BalloonAlign.START -> Pair(
                                            (-balloon.h() + xOff) * direction,
                                            -(halfBalloonHeight + halfAnchorHeight) + yOff
                                        )

                                        BalloonAlign.END -> Pair(
                                            (anchor.measuredWidth + xOff) * direction,
                                            -(halfBalloonHeight + halfAnchorHeight) + yOff
                                        )
                                    }
                                }

                                // With the same sizes, edges line up with the anchor's centre
                                // instead of its sides. TOP gives (20, -50), putting the balloon's
                                // bottom at the anchor's vertical centre. BOTTOM gives (20, -20).
                                // START gives (-10, -35), so the right edge sits at the anchor's
                                // horizontal centre, and END gives (50, -35).
                                2 -> {
                                    val halfAnchorWidth = (anchor.measuredWidth * 0.5f).roundToInt()
                                    val halfAnchorHeight = (anchor.measuredHeight * 0.5f).roundToInt()
                                    val halfBalloonWidth = (balloon.h() * 0.5f).roundToInt()
                                    val halfBalloonHeight = (balloon.g() * 0.5f).roundToInt()
                                    when (align) {
                                        BalloonAlign.TOP -> Pair(
                                            (halfAnchorWidth - halfBalloonWidth + xOff) * direction,
                                            -(balloon.g() + halfAnchorHeight) + yOff
                                        )

                                        BalloonAlign.BOTTOM -> Pair(
                                            (halfAnchorWidth - halfBalloonWidth + xOff) * direction,
                                            -halfAnchorHeight + yOff
                                        )

                                        BalloonAlign.START -> Pair(
                                            (halfAnchorWidth - balloon.h() + xOff) * direction,
                                            -halfBalloonHeight - halfAnchorHeight + yOff
                                        )

                                        BalloonAlign.END -> Pair(
                                            (halfAnchorWidth + xOff) * direction,
                                            -halfBalloonHeight - halfAnchorHeight + yOff
                                        )
                                    }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }

                    // showAsDropDown measures these offsets from the anchor's bottom-left corner,
                    // which is why upward placements use negative y values.
                    popup.showAsDropDown(mainAnchor, offset.first, offset.second)

                }
            }

            2 -> {
                val engine = owner as n_2
                // The counter's current value becomes this target's id, and the counter then
                // advances by two, so successive ids are, for example, 4 then 6.
                val counterId = engine.l
                val counterNumber = counterId.a

                counterId.a = counterNumber + 2
                val holder = view as n_2.a_2
                // The holder receives the id before the target is built, and it stores the target
                // before engine.i.a is handed that same target.
                holder.b = counterNumber

                val sequenceNumber = engine.a.b0().b()
                val targetData = e0_2(arg as H_2, counterNumber, sequenceNumber, y_2.LISTEN)
                holder.a = targetData
                engine.i.a(targetData)
            }

            3 -> {
                val call = (owner as j.a_2.a).`this$0`
                // Cancellation is read once. A canceled call reports IOException("Canceled") to
                // callback.c and never delivers arg; otherwise arg goes to callback.b.
                val canceled = call.c.isCanceled
                val callback = view as f_2

                if (canceled) {
                    callback.c(call, IOException("Canceled"))
                } else {
                    callback.b(call, arg as A_2)
                }
            }

            4 -> {
                // Kinds 4 through 10 and the final branch only forward the captured values to a
                // static helper of the owner's type.
                a1_2.a(owner as a1_2, view as List<*>, arg as s.k_2)
            }

            5 -> {
                MaxFullscreenAdImpl.b_2.a(owner as MaxFullscreenAdImpl.b_2, view as String, arg as MaxError)
            }

            6 -> {
                h_2.m(owner as h_2, view as MaxAdapterResponseParameters, arg as Activity)
            }

            7 -> {
                s3_2.g(owner as s3_2, view as View, arg as List<*>)
            }

            8 -> {
                AppLovinAdServiceImpl.b(owner as AppLovinAdServiceImpl, view as AppLovinError, arg as AppLovinAdLoadListener)
            }

            9 -> {
                m_2.a(owner as m_2, view as b_2, arg as Context)
            }

            10 -> {
                kw0.a_2.b(owner as kw0.a_2, view as kw0, arg as zv0)
            }

            else -> {
                u01.c(owner as u01, view as Context, arg as ws)
            }
        }
    }
}
