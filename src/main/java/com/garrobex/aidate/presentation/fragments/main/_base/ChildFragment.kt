/*
 * Base for fragments nested in MainFragment: each time one resumes, it starts an achievement
 * reload and reports itself to the parent as on screen.
 */
package com.garrobex.aidate.presentation.fragments.main._base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.main.achive.AchieveViewModel
import com.lvsmsmvh.infinitelibrary.InfiniteAnim
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class ChildFragment : Fragment() {

    val anim: InfiniteAnim by infiniteAnim()
    /**
     * Scoped to the activity, so every child fragment shares one AchieveViewModel instance.
     */
    val achieveViewModel: AchieveViewModel by activityViewModel()
    private fun loadAchieve() {
        // Runs in the fragment's lifecycle scope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            achieveViewModel.loadAchieves()
        }
    }

    // Child fragments are always hosted inside MainFragment
    val parentFragment: MainFragment
        get() = getParentFragment() as MainFragment

    abstract val toolbarState: MainFragment.ScreenState

    override fun onResume() {
        super.onResume()
        loadAchieve()
        // Only valid while nested in MainFragment, because parentFragment casts without a check.
        parentFragment.notifyFragmentOnScreen(this)
    }
}
