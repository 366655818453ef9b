package app.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** Runs block with the fragment's context; nothing runs once the fragment is detached. */
fun runWithFragment(fragment: Fragment, block: (Context) -> Unit) {
    fragment.context?.let(block)
}

/** Hands the fragment's activity to action; nothing runs once the fragment is detached. */
fun Fragment.publish(action: (Activity) -> Unit) {
    activity?.let(action)
}
