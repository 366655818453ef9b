package app.repository

import app.character.sync.RestoreDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAdapter(
    val delegate: RestoreDataHelper,
) : app.generator.state.ResultHandler {
    /**
     * Restore runs on the IO dispatcher, and handle suspends until it returns.
     */
    override suspend fun handle(callback: app.generator.state.UnitCallback) {
        withContext(Dispatchers.IO) {
            delegate.restore(callback)
        }
    }
}
