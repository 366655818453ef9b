package gallery

/** The level bar's state in the gallery: nothing yet, a new level reached, or the exp so far. */
sealed interface ExpressionState

object IdleState : ExpressionState
