/*
 * Dispatches one callable on classId. Value 0 restores the chat screen after a reply, then either
 * logs a blur event or launches a follow-up task. Any other value attaches an activity coordinator
 * to a newly reported activity.
 */
package app.chat

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.lifecycle.ActivityCallback
import app.lifecycle.ActivityCoordinator
import app.util.ActivityChecks
import app.util.ErrorReporter
import com.android.billingclient.api.ProxyBillingActivity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.chat.ChatFragmentActions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class ChatCallbackFunction(val captured: Any?, val classId: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            // Here p1 is unused and p2 must be the limit flag; binding must be non-null, as !!
            // throws otherwise.
            0 -> {
                val needShowLimitError = p2 as Boolean
                val fragment = captured as ChatFragment
                fragment.binding!!.coverImage.isEnabled = true
                fragment.binding!!.coverImage.alpha = 1.0f
                // Each invocation adds another layout listener to the list, and none is removed
                // here.
                fragment.binding!!.itemList.addOnLayoutChangeListener(ChatFragmentActions.LayoutChangeListener(fragment))
                if (needShowLimitError) {
                    Firebase.analytics.logEvent("blur_tag", null)
                } else {
                    val activity = fragment.activity as? AppCompatActivity
                    if (activity != null) {
                        fragment.lifecycleScope.launch(block = ChatFragmentActions.ActivityTask(fragment, activity))
                    }
                }
            }

            else -> {
                // p1 must be the Activity and p2 the callbacks object being run; the casts throw
                // ClassCastException otherwise.
                val activity = p1 as Activity
                val callbacks = p2 as Application.ActivityLifecycleCallbacks
                val shouldHandle = ActivityChecks.shouldHandle(activity)
                val coordinator = captured as ActivityCoordinator
                if (shouldHandle) {
                    if (activity is AppCompatActivity) {
                        // Non-AppCompat activities are handled directly with true and reported to
                        // ErrorReporter instead of being observed.
                        coordinator.observeActivity(activity, ActivityCallback(coordinator, activity, true))
                    } else {
                        coordinator.handleActivity(true, activity)
                        ErrorReporter.report("Please use AppCompatActivity for " + activity.javaClass.name)
                    }
                }
                // Callbacks stay registered while a ProxyBillingActivity is shown, so the next
                // activity still reaches this branch; any other activity unregisters them after
                // one call.
                if (activity !is ProxyBillingActivity) {
                    coordinator.application.unregisterActivityLifecycleCallbacks(callbacks)
                }
            }
        }
    }
}
