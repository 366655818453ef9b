package mainscreen

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth.types.hasPremium
import com.garrobex.aidate.databinding.ToolbarMatchesBinding
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screens.BaseListFragment

/**
 * On each resume of the main screen: the premium button shows only without premium, and the
 * header shows the title the shown tab asks for (hidden for a HiddenState tab).
 */
suspend fun MainFragment.collectHeaderState() = withContext(Dispatchers.Main) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val binding = binding ?: return@repeatOnLifecycle
        binding.bodyView.visibility = if (hasPremium()) View.GONE else View.VISIBLE
        val header = binding.iconView as ToolbarMatchesBinding
        val tab = childFragmentManager.findFragmentById(binding.titleView.id) as? BaseListFragment
        when (val state = tab?.getScreenState()) {
            is MainFragment.ScreenState.VisibleState -> {
                header.root.visibility = View.VISIBLE
                // A tab may hand over a non-string resource (the matches tab gives its theme).
                if (resources.getResourceTypeName(state.titleId) == "string") header.toolbarTitle.setText(state.titleId)
            }
            else -> header.root.visibility = View.GONE
        }
    }
}
