/*
 * Adapts RestoreDataHelper to ResultHandler. handle runs createFingerprintAndFetchData on
 * Dispatchers.IO, passing the callback through, and suspends until that call returns.
 */
package app.repository

import com.garrobex.aidate.data.firestore.RestoreDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAdapter(
    val delegate: RestoreDataHelper,
) : app.generator.state.ResultHandler {
    override suspend fun handle(callback: app.generator.state.UnitCallback) {
        withContext(Dispatchers.IO) {
            delegate.createFingerprintAndFetchData(callback)
        }
    }
}
