package com.garrobex.aidate.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.android.material.chip.ChipGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seaart.SeaArtStandIn
import standin.openai.ChatCompletionsServer
import java.time.Duration

/**
 * README's start command: `mvn -B -o test -Dtest=StartRun`. Launches the manifest's launcher activity
 * under Robolectric and follows the program from screen to screen as a new user would, printing what
 * each one shows: the splash, the onboarding (a name, an interest, the chat style, the notification
 * question, the spicy step), the main screen and its tabs; then a later start of the app. The
 * chat-completions and image stand-in servers run on this machine, and the app's URL settings point at them.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    @Test
    fun start() {
        val chat = ChatCompletionsServer.start()
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${chat.address.port}/v1/")
        val images = SeaArtStandIn()
        System.setProperty("aidate.seaart.url", images.url)
        println("[start] stand-ins: chat ${System.getProperty("aidate.openai.url")}, images ${images.url}")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
        println("[start] first start")
        follow(launcher)
        println("[start] later start")
        follow(launcher)
        chat.stop(0)
    }

    /** Opens [first] and each activity the program starts after it. */
    private fun follow(first: Intent?) {
        var intent = first
        var screens = 0
        while (intent != null && screens++ < 6) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle(10)
            println("[start] screen ${type.simpleName}" + (intent.extras?.let { e -> e.keySet().joinToString(", ", " (", ")") { "$it ${e.get(it)}" } } ?: ""))
            if (activity is FragmentActivity) steps(activity)
            intent = shadowOf(activity).nextStartedActivity
        }
        println("[start] no further screen")
    }

    /** Shows the activity's screen; on a step a user acts on, acts and shows the next one, until none changes. */
    private fun steps(activity: FragmentActivity) {
        var last: Fragment? = null
        while (true) {
            show(activity)
            val step = activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment
            if (step == null || step === last || shadowOf(activity).peekNextStartedActivity() != null) return
            last = step
            if (!act(activity, step)) return
            idle(2)
        }
    }

    /** What a new user does on each step; false where there is nothing to do. */
    private fun act(activity: FragmentActivity, step: Fragment): Boolean {
        fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { println("[start]   taps ${activity.resources.getResourceEntryName(id)}") }
        when (step.javaClass.simpleName) {
            "EnterNameUserFragment" -> {
                activity.findViewById<EditText>(R.id.etEnterName).setText("Alex")
                println("[start]   types Alex")
                tap(R.id.buttonEnterName)
            }
            "InterestsFragment" -> {
                activity.findViewById<ChipGroup>(R.id.tags_chips).getChildAt(0).performClick()
                tap(R.id.button_interests)
            }
            "ChoosePromptFragment" -> tap(R.id.button_choose_prompt)
            "AskNotificationFragment" -> {
                tap(R.id.button_ask_notif)
                val request = shadowOf(activity).lastRequestedPermission ?: return true
                shadowOf(activity).nextStartedActivity // the system's permission dialog
                println("[start]   allows ${request.requestedPermissions.joinToString()}")
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            "SpicyHotFragment" -> tap(R.id.button_spicy_hot)
            "MainFragment" -> {
                val tabs = (step as MainFragment).navigation.binding
                listOf(2 to tabs.secondTabContainer, 3 to tabs.thirdTabContainer, 1 to tabs.firstTabContainer).forEach { (n, tab) ->
                    tab.performClick(); idle(2)
                    println("[start]   taps tab $n")
                    show(activity)
                }
                return false
            }
            else -> return false
        }
        return true
    }

    private fun show(activity: FragmentActivity) {
        fragments(activity.supportFragmentManager.fragments, "  ")
        texts(activity.window.decorView).forEach { println("[start]   text: $it") }
    }

    /** Lets the main looper run [seconds] of its time, with short real waits for background work. */
    private fun idle(seconds: Long) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Thread.sleep(60)
    }

    private fun fragments(list: List<Fragment>, indent: String): Unit = list.filter { it.isVisible }.forEach {
        println("[start] ${indent}fragment ${it.javaClass.simpleName}")
        fragments(it.childFragmentManager.fragments, "$indent  ")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
