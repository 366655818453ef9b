/*
 * Sealed load-state hierarchy with a single case, the stateless Loading object.
 */
package ai.model

sealed class AiLoadState {
    data object Loading : AiLoadState()
}
