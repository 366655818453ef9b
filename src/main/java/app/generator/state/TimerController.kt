package app.generator.state

/** The free-swipe allowance and its reset moment (implemented by app.repository.SwipeLimitManager). */
interface TimerController {
    fun useSwipe()
    fun getResetTimeMillis(): Long
    fun refillSwipes()
    fun getAvailableSwipes(): Int
    fun returnSwipe()
    fun topUpSwipes()
}
