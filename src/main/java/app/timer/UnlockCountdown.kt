package app.timer

import android.os.CountDownTimer
import app.pairing.SearchPairFragment
import kotlin.jvm.internal.Ref

/** Counts down the swipe limit on the search screen (h:mm:ss in the limit screen's time-left text, the binding's ageText), then loads again. */
class UnlockCountdown(private val remaining: Ref.LongRef, private val fragment: SearchPairFragment) :
    CountDownTimer(remaining.element, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        remaining.element = millisUntilFinished
        val seconds = millisUntilFinished / 1000
        fragment.binding?.ageText?.text = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() = fragment.viewModel.load()
}
