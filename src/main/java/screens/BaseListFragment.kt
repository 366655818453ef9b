package screens

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.animation.ViewAnimationHost
import com.garrobex.aidate.presentation.fragments.main.MainFragment

/** A fragment shown in one of MainFragment's bottom tabs; it tells the main screen its header state. */
abstract class BaseListFragment : Fragment() {
    abstract fun getScreenState(): MainFragment.ScreenState

    /** Starts a view's animation for the tab's adapters and buttons. */
    val animationHost: Lazy<ViewAnimationHost> = lazy {
        object : ViewAnimationHost {
            override fun startAnimation(view: View, animation: Animation) = view.startAnimation(animation)
        }
    }
    val viewAnimationHost: ViewAnimationHost get() = animationHost.value

    /** The main screen that hosts this tab. */
    fun navigationHost(): MainFragment = requireParentFragment() as MainFragment
}
