/*
 * Wraps an Int flow as a flow of character lists. Collecting it collects the upstream flow, and
 * for each upstream value the inner collector loads the repository's gallery characters and emits
 * that list downstream, so the Int acts only as a trigger.
 */
package app.repository

import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesWithChatFlow(private val upstream: Flow<Int>, private val repository: CharacterRepositoryImpl) : Flow<List<Character>> {

    override suspend fun collect(collector: FlowCollector<List<Character>>) {
        upstream.collect(MatchesWithChatCollector(downstream = collector, repository = repository))
    }

    internal class MatchesWithChatCollector(private val downstream: FlowCollector<List<Character>>, private val repository: CharacterRepositoryImpl) : FlowCollector<Int> {
        /**
         * Each upstream value causes a fresh gallery read, so downstream gets one list per value,
         * in upstream order.
         */
        override suspend fun emit(value: Int) {
            val characters = repository.getGalleryCharacters()
            downstream.emit(characters)
        }
    }
}
