package app.settings

/** What a settings row does on a tap; the adapter passes the row's updater. */
sealed interface ClickHandler {
    fun interface ActionClickHandler : ClickHandler {
        fun action()
    }

    fun interface TextClickHandler : ClickHandler {
        fun action(updater: GenerationCallback)
    }

    fun interface ToggleClickHandler<T> : ClickHandler {
        fun action(value: T)

        /** Stores the new value, then refreshes the row. */
        fun action(value: T, updater: GenerationCallback) {
            action(value)
            updater.onUpdate()
        }
    }
}
