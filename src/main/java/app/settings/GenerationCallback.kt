package app.settings

/**
 * Refreshes a settings row after its value changed (the older adapter's ItemUpdater); helpers call
 * it as onUpdate, action or update.
 */
fun interface GenerationCallback {
    fun onUpdate()

    fun action() = onUpdate()

    fun update() = onUpdate()
}
