package app.generator.state

/** A callback with no arguments and no result (the restore's "done"). */
typealias UnitCallback = () -> Unit

/** Restores the user's stored data, then runs the callback (app.repository.StoreAdapter). */
interface ResultHandler {
    suspend fun handle(callback: UnitCallback)
}
