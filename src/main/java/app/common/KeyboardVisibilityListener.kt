/*
 * Watches global layout passes on the activity's main content view to tell whether the soft
 * keyboard is open. When that state changes, it publishes a ChatInputLayoutAction to the held chat
 * fragment. Building an instance registers it on the view tree at once.
 */
package app.common

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import app.chat.ChatFragmentHolder
import app.chat.ChatInputLayoutAction
import app.ui.publish
import com.garrobex.aidate.R

class KeyboardVisibilityListener(activity: FragmentActivity, var target: ChatFragmentHolder?) :
    ViewTreeObserver.OnGlobalLayoutListener {

    val rootView: View
    var lastVisible: Boolean? = null
    val density: Float

    init {
        var childroot: View = activity.findViewById<ViewGroup>(R.id.rootContainer)
            ?: activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Steps down to the first child when the container is a non-empty ViewGroup, so
        // measurements come from the inner layout.
        if (childroot is ViewGroup && childroot.childCount > 0) {
            childroot = childroot.getChildAt(0)
        }

        rootView = childroot
        // Set on listener to this root view
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        density = activity.resources.displayMetrics.density
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.rootView.height
        // This is the height hidden below the visible frame: a 2400 px window with a 1500 px frame
        // gives 900 px, about 327 dp at density 2.75, which counts as visible.
        val keyboardHeight = screenHeight - (rect.bottom - rect.top)
        val dp = keyboardHeight / density

        // The keyboard counts as shown when it covers more than 200dp
        val visible = dp > 200

        // Publishes on the first pass and afterwards only on changes; while target is null,
        // lastVisible stays unchanged.
        if (target != null && (lastVisible == null || visible != lastVisible)) {
            lastVisible = visible
            val holder = target!!
            val fragment = holder.chatFragment
            fragment.publish(ChatInputLayoutAction(fragment, visible))
        }
    }

    companion object {
        val listeners = HashMap<Any, KeyboardVisibilityListener>()
    }
}
