package app.pairing

import I8.b_2
import I8.c_2
import I8.f_2
import analytics.AnalyticsHelper
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.auth.types.hasPremium
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

/**
 * Click handler for a card's swipe button. isPremium is the character's premium status, not the
 * user's.
 */
class SwipeButtonListener(
    private val isPremium: Boolean,
    private val adapter: CharacterAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isPremium) {
            adapter.cardStack?.run {
                controller.viewModel
                // A premium card swipes only when the user has premium; otherwise only the
                // "swipe_premium" event is sent and the card stays.
                if (!hasPremium()) {
                    AnalyticsHelper.sendEvent(controller.requireContext(), "swipe_premium")
                } else {
                    (cardStackView.layoutManager as CardStackLayoutManager).r.k =
                        f_2(
                            b_2.Right,
                            c_2.Normal.duration,
                            AccelerateInterpolator(),
                        )

                    cardStackView.b()
                }
            }
        } else {
            // Non-premium cards always swipe, and the loading animation is hidden first.
            adapter.cardStack?.run {
                (cardStackView.layoutManager as CardStackLayoutManager).r.k =
                    f_2(
                        b_2.Right,
                        c_2.Normal.duration,
                        AccelerateInterpolator(),
                    )

                controller.hideLoadingAnimation()
                cardStackView.b()
            }
        }
    }
}
