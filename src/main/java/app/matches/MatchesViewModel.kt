/*
 * Turns the character table and the chat history table into two live lists for the matches tab.
 * Both lists come from one private combine of the two DAO flows, so a change in either table
 * rebuilds them. Characters are kept only when both like states are LIKED, history is grouped by
 * character id, and a builder then picks the characters with or without messages. Each kept
 * character becomes a MatchedCharacter built from its newest message. The combine work, including
 * the locked gallery count per character, runs on the IO dispatcher.
 */
package app.matches

import androidx.lifecycle.ViewModel
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.GalleryDao
import app.chat.model.LikeStatus
import app.chat.model.MatchedCharacter
import app.data.mappers.toCharacter
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/** The matches tab: characters liked from both sides, with or without a chat yet. */
class MatchesViewModel(
    private val characterDao: CharacterDao,
    private val chatHistoryDao: ChatHistoryDao,
    private val galleryDao: GalleryDao,
) : ViewModel() {

    /**
     * Asks app.auth.types on every call, so nothing is cached here.
     */
    fun hasPremium(): Boolean = app.auth.types.hasPremium()

    /** Matches that have messages, the latest conversation first. */
    fun getMatchesCharactersWithMessages(): Flow<List<MatchedCharacter>> = matches { characters, messages ->
        characters.mapNotNull { character -> messages[character.id]?.let { toMatched(character, it) } }
            .sortedByDescending { it.lastMessageTime }
    }

    /** New matches without a chat yet. */
    fun getEmptyMatchesCharactersSuspend(): Flow<List<MatchedCharacter>> = matches { characters, messages ->
        characters.filter { messages[it.id].isNullOrEmpty() }.map { toMatched(it, emptyList()) }
    }

    /**
     * Each emission rebuilds the whole list from the latest values of both flows; combine gives no
     * list until each DAO flow has emitted once.
     */
    private fun matches(
        build: (List<CharacterEntity>, Map<Int, List<ChatHistoryItemDbo>>) -> List<MatchedCharacter>
    ): Flow<List<MatchedCharacter>> =
        combine(characterDao.observeAllCharacters(), chatHistoryDao.observeAll()) { characters, history ->
            build(
                characters.filter {
                    // A one-sided like, such as LIKED from the user and anything else from the
                    // character, keeps the character out of both lists.
                    it.likedStateFromUser == LikeStatus.LIKED && it.likedStateFromCharacter == LikeStatus.LIKED
                },
                history.groupBy { it.characterId }
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Gets the newest message as the last message; with an empty list (the empty-matches case)
     * last is null, so message is empty, messageDate is 0, the row counts as read and
     * lastMessageTime falls back to timeWhenLiked.
     */
    private fun toMatched(character: CharacterEntity, messages: List<ChatHistoryItemDbo>): MatchedCharacter {
        val last = messages.maxByOrNull { it.date }
        // Example: the user's message at 200 and two unread character messages at 100 and 150 give
        // last at 200, unreadMessages 2, isMessageRead true (the user sent last) and
        // lastMessageTime 200.
        return MatchedCharacter(
            character = character.toCharacter(),
            message = last?.message.orEmpty(),
            unreadMessages = messages.count { !it.sentByUser && !it.isMessageRead },
            lockedGalleryImages = galleryDao.countLockedImages(character.id),
            messageDate = last?.date ?: 0L,
            isMessageRead = last == null || last.sentByUser || last.isMessageRead,
            lastMessageTime = last?.date ?: character.timeWhenLiked,
            isMessagePremium = last?.isPremiumTopic ?: false,
        )
    }
}
