/*
 * Wraps a SendChannel as a FlowCollector, so each emitted value becomes a suspending channel send.
 */
package flow.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorDelegate<T>(@JvmField val delegate: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
