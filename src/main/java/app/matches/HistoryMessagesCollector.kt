/*
 * Builds the rows of the chat-history card list and hands them to the card adapter while the
 * fragment is resumed. collect starts a HistoryFetcher each time the lifecycle reaches RESUMED and
 * cancels it when it drops below. The fetcher collects the view model's lists of matched
 * characters and passes each one to a new HistorySubmitter with an empty row list. The submitter
 * turns characters into rows, may insert a generator banner row depending on remote configuration,
 * then submits the rows, shows the list and stops the progress indicator. The fragment's binding
 * must be non-null throughout, as every submit dereferences it with !!.
 */
package app.matches

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.chat.model.MatchedCharacter
import app.chat.model.MatchesItem
import app.matches2.MatchesGirlCardAdapter
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.collectLatest

class HistoryMessagesCollector(
    private val fragment: MatchesListFragment,
    private val adapter: MatchesGirlCardAdapter
) {
    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so collect does not return
        // while the view is alive; each return to RESUMED starts a new fetch.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            HistoryFetcher(fragment, adapter).fetch()
        }
    }

    private class HistoryFetcher(
        private val fragment: MatchesListFragment,
        private val adapter: MatchesGirlCardAdapter
    ) {
        suspend fun fetch() {
            // collectLatest cancels a submit still in progress when a newer list is emitted. Each
            // list gets new rows, as the adapter ignores a list instance that it already holds.
            fragment.viewModel.getMatchesCharactersWithMessages().collectLatest {
                val items = mutableListOf<MatchesItem>()
                HistorySubmitter(items, fragment, adapter).submit(it)
            }
        }
    }

    private class HistorySubmitter(
        private val items: MutableList<MatchesItem>,
        private val fragment: MatchesListFragment,
        private val adapter: MatchesGirlCardAdapter
    ) {
        /**
         * An empty list gives either no rows or a lone banner; a non-empty list gives one row per
         * character plus, in some banner modes, a banner row.
         */
        suspend fun submit(actionGenerator: List<MatchedCharacter>) {
            if (actionGenerator.isEmpty()) {
                val defaults = RemoteConfigManager.defaults
                // Falls back to the local defaults when the remote value is unset or unavailable
                val bannerMode = try {
                    // asLong yields 0 for a key with no value, which takeIf turns into null so the
                    // local default applies.
                    FirebaseRemoteConfig.getInstance()
                        .getValue("SHOW_GENERATOR_BANNER")
                        .asLong()
                        .takeIf { it != 0L }
                        ?: (defaults["SHOW_GENERATOR_BANNER"] as Long)
                } catch (e: IllegalStateException) {
                    defaults["SHOW_GENERATOR_BANNER"] as Long
                }
                // In mode 2 the banner becomes the only row; any other mode leaves the list empty.
                if (bannerMode == 2L) items.add(
                    MatchesItem(
                        viewType = 1,
                        matchesCharacter = null,
                        onPerfectGirlClick = openGenerator(fragment)
                    )
                )
            } else {
                actionGenerator.forEach { interactData ->
                    items.add(
                        MatchesItem(
                            viewType = 0,
                            matchesCharacter = interactData,
                            onPerfectGirlClick = null
                        )
                    )
                }
                // In modes 1 and 3 the banner goes among the character rows; other modes add no
                // banner here.
                if (RemoteConfigManager.generatorBannerMode() == 1L || RemoteConfigManager.generatorBannerMode() == 3L) {
                    // With two or more characters the banner becomes the third row (for 4
                    // characters: c0, c1, banner, c2, c3); with exactly one it follows that
                    // character at index 1.
                    if (actionGenerator.size > 1) {
                        items.add(
                            2,
                            MatchesItem(
                                viewType = 1,
                                matchesCharacter = null,
                                onPerfectGirlClick = openGenerator(fragment)
                            )
                        )
                    } else {
                        items.add(
                            1,
                            MatchesItem(
                                viewType = 1,
                                matchesCharacter = null,
                                onPerfectGirlClick = openGenerator(fragment)
                            )
                        )
                    }
                }
            }
            // The container is shown and the indicator hidden even when the list is empty.
            adapter.submitList(items)
            fragment.binding!!.containerChatHistory.visibility = View.VISIBLE
            fragment.binding!!.pbMatches.visibility = View.GONE
            fragment.binding!!.pbMatches.cancelAnimation()
        }
    }
}

/** The banner's tap: the generator's first step (ProviderInvoker kind 10). */
private fun openGenerator(fragment: MatchesListFragment): () -> Any? =
    { NavHostFragment.findNavController(fragment).navigate(2131362345, null, null) }
