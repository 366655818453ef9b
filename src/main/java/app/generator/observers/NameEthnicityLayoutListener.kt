/*
 * Layout listener that, on every global layout pass, starts a coroutine running
 * MultiActionRunnable with 1, the given layout and the boolean holder.
 */
package app.generator.observers

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.chat.MultiActionRunnable

class NameEthnicityLayoutListener(
    private val fragment: GeneratorNameEthnicityFragment,
    private val layout: ConstraintLayout,
    private val holder: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val f = fragment
        val l = layout
        val h = holder
        // The coroutine lives in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed.
        f.viewLifecycleOwner.lifecycleScope.launch {
            MultiActionRunnable(1, l, h).invoke()
        }
    }
}
