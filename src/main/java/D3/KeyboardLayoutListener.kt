/*
 * Moves the name screen's button area when the soft keyboard opens or closes. Each layout pass of
 * the root view runs the keyboard check, and the shared BooleanRef carries the open state from one
 * pass to the next.
 */
package D3

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.enter_name.EnterNameUserFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class KeyboardLayoutListener(
    val fragment: EnterNameUserFragment,
    val rootLayout: ConstraintLayout,
    val keyboardOpen: Ref.BooleanRef,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Launching in the fragment's lifecycleScope ties each check to the fragment, so nothing
        // runs once that scope is cancelled.
        fragment.lifecycleScope.launch {
            KeyboardInsetCoroutine(
                layout =
                    rootLayout,
                keyboardVisible = keyboardOpen,
                fragment = fragment,
            ).invokeSuspend()
        }
    }
}
