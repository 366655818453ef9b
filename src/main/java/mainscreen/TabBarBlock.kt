package mainscreen

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.matches.MatchesViewModel
import app.ui.binding.BottomNavBinding
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the matches tab's unread-message count in its badge while the main screen is started
 * (the old MainScreenNavigation.showBadge: a count of zero hides the badge).
 */
suspend fun MainFragment.collectTabBadges(bottomNav: BottomNavBinding) {
    val matches: MatchesViewModel by viewModel()
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        matches.getMatchesCharactersWithMessages().collect { list ->
            val count = list.sumOf { it.unreadMessages }
            bottomNav.secondTabBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
            bottomNav.secondTabBadge.text = "$count"
        }
    }
}
