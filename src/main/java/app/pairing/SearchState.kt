/*
 * Sealed set of screen states for the pairing search: initial, loading, loaded with characters,
 * error with an optional message, empty, or limited until millisWhenUnlock with an
 * avatar-preloading callback. The three object states print short names through toString.
 */
package app.pairing

import android.content.Context
import com.garrobex.aidate.domain.enteties.Character

sealed class SearchState {
    data object InitialState : SearchState() {
        override fun toString(): String = "Initial"
    }

    data object LoadingState : SearchState() {
        override fun toString(): String = "Loading"
    }

    data class LoadedState(
        val characters: List<Character>,
    ) : SearchState()

    data class ErrorState(
        val message: String? = null,
    ) : SearchState()

    data class LimitReachedState(
        val millisWhenUnlock: Long,
        val loadNextCharactersAvatars: (Context) -> Unit,
    ) : SearchState()

    data object EmptyState : SearchState() {
        override fun toString(): String = "Empty"
    }
}
