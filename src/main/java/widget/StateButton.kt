package widget

/** A button whose look follows a [State]; its controller applies a new state. */
interface StateButton {
    val controller: Controller

    interface Controller {
        val state: State

        fun applyState(state: State)
    }

    data class State(val isActive: Boolean)
}
