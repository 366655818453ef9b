package app.pairing

import android.view.View
import androidx.lifecycle.viewModelScope
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.launch

/**
 * The search screen's card-stack listener: a right swipe likes the top character, a left swipe
 * dislikes it, and either way the card leaves the view model's shown list. Dragging hides the
 * swipe hint.
 */
class CardSwipeListener(private val fragment: SearchPairFragment) : CardStackListener {
    override fun onCardDragging(direction: Direction, ratio: Float) = fragment.hideLoadingAnimation()

    override fun onCardSwiped(direction: Direction) {
        val viewModel = fragment.viewModel
        val character = viewModel.shown.firstOrNull() ?: return
        viewModel.viewModelScope.launch {
            if (direction == Direction.Right) viewModel.notifyLiked() else viewModel.notifyDisliked()
            viewModel.onCharacterRemoved(character)
        }
    }

    override fun onCardRewound() {}
    override fun onCardCanceled() {}
    override fun onCardAppeared(view: View, position: Int) {}
    override fun onCardDisappeared(view: View, position: Int) {}
}
