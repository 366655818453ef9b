/*
 * Shows recommended characters in the horizontal preview list while the fragment is resumed.
 * collect starts a RecommendedFetcher on each entry to RESUMED. The fetcher gets the flow from the
 * view model and hands each emitted list to a new RecommendedSubmitter, which fills the adapter
 * and reveals the list.
 */
package app.matches

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat.model.MatchedCharacter
import app.matches2.MatchesPreviewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class RecommendedCollector(
    private val fragment: MatchesListFragment,
    private val adapter: MatchesPreviewAdapter
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RecommendedFetcher(fragment, adapter).fetch()
        }
    }

    private class RecommendedFetcher(
        private val fragment: MatchesListFragment,
        private val adapter: MatchesPreviewAdapter
    ) {
        suspend fun fetch() {
            // Only getting the flow runs on the IO dispatcher; collectLatest then runs in the
            // calling coroutine's context.
            withContext(Dispatchers.IO) {
                fragment.viewModel.getEmptyMatchesCharactersSuspend()
            }.collectLatest {
                RecommendedSubmitter(fragment, adapter).submit(it)
            }
        }
    }

    private class RecommendedSubmitter(
        private val fragment: MatchesListFragment,
        private val adapter: MatchesPreviewAdapter
    ) {
        suspend fun submit(actionGenerator: List<MatchedCharacter>) {
            // An empty list keeps the adapter's previous contents, yet the list is still made
            // visible.
            if (actionGenerator.isNotEmpty()) {
                adapter.submitList(actionGenerator)
            }
            fragment.binding!!.rvMatchesRecommended.visibility = View.VISIBLE
        }
    }
}
