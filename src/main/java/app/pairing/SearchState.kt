package app.pairing

import android.content.Context
import com.garrobex.aidate.domain.enteties.Character

/**
 * States of the character search screen. Loaded holds the list to show; LimitReached holds the
 * unlock time in millis.
 */
sealed class SearchState {
    data object Initial : SearchState() {
        override fun toString(): String = "Initial"
    }

    data object Loading : SearchState() {
        override fun toString(): String = "Loading"
    }

    data class Loaded(
        val characters: List<Character>,
    ) : SearchState()

    data class Error(
        val message: String? = null,
    ) : SearchState()

    data class LimitReached(
        val millisWhenUnlock: Long,
        val loadNextCharactersAvatars: (Context) -> Unit,
    ) : SearchState()

    data object Empty : SearchState() {
        override fun toString(): String = "Empty"
    }
}
