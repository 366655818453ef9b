package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Hands each value of flow to action, cancelling the action of a value that a newer one replaces. */
suspend fun <T> collectLatestValues(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest(action)
}
