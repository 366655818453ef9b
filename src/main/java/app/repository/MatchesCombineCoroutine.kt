/*
 * When invoked, suspends on the repository's getGalleryCharacters and returns that list as its
 * result.
 */
package app.repository

import com.garrobex.aidate.domain.enteties.Character

class MatchesCombineCoroutine(private val repository: CharacterRepositoryImpl) {
    suspend operator fun invoke(matchesWithoutChat: List<Character>, matchesWithChat: List<Character>): List<Character> {
        return repository.getGalleryCharacters()
    }
}
