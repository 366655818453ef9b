/*
 * Turns a flow of character entity lists into a flow of domain character lists that keep only
 * entities without chat history. Collecting the outer flow wraps the downstream collector. Each
 * upstream list is checked one entity at a time, then mapped with toCharacter and emitted as a
 * single list.
 */
package app.repository

import app.data.mappers.toCharacter
import app.entity.CharacterEntity
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesWithoutChatFlow(private val upstream: Flow<List<CharacterEntity>>, private val repository: CharacterRepositoryImpl) : Flow<List<Character>> {

    override suspend fun collect(collector: FlowCollector<List<Character>>) {
        upstream.collect(MatchesWithoutChatCollector(downstream = collector, repository = repository))
    }

    internal class MatchesWithoutChatCollector(
        private val downstream: FlowCollector<List<Character>>,
        private val repository: CharacterRepositoryImpl
    ) : FlowCollector<List<CharacterEntity>> {
        override suspend fun emit(value: List<CharacterEntity>) {
            val characters = arrayListOf<CharacterEntity>()
            value.forEach { entity ->
                val gallery = repository.galleryDataSource.getChatHistory(entity.id)
                // Keeps the entity when the history lookup returns null or an empty collection;
                // for example, three entities where one has messages yield a two-item list.
                if (gallery.isNullOrEmpty()) {
                    characters.add(entity)
                }
            }
            val mapped = characters.map { entity -> entity.toCharacter() }
            downstream.emit(mapped)
        }
    }
}
