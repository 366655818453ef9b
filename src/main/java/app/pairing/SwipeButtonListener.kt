/*
 * Handles a like tap by swiping the top card right through the adapter's cardStack, and does
 * nothing while that is null. Premium cards swipe only for users with premium; for other users the
 * tap just logs "swipe_premium". Non-premium cards first hide the controller's loading animation.
 * The right-swipe setting is applied before swipe() because swipe() animates with the layout
 * manager's current setting.
 */
package app.pairing

import android.view.View
import android.view.animation.AccelerateInterpolator
import app.auth.types.hasPremium
import app.auth.types.logEvent
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

class SwipeButtonListener(
    private val isPremium: Boolean,
    private val adapter: CharacterAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isPremium) {
            adapter.cardStack?.run {
                controller.viewModel
                // The check runs at tap time, so a user who gains premium after the card was bound
                // can swipe without a rebind.
                if (!hasPremium()) {
                    logEvent("swipe_premium")
                } else {
                    (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(
                        SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, AccelerateInterpolator())
                    )

                    cardStackView.swipe()
                }
            }
        } else {
            adapter.cardStack?.run {
                (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(
                        SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, AccelerateInterpolator())
                    )

                controller.hideLoadingAnimation()
                cardStackView.swipe()
            }
        }
    }
}
