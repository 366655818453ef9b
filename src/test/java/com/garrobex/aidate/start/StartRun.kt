package com.garrobex.aidate.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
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
 * under Robolectric and follows the program from screen to screen, printing what each one shows. The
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
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screens = 0
        while (intent != null && screens++ < 6) {
            val name = intent.component!!.className
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("[start] $name is not in the build yet (README's left-out list)"); return
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("[start] screen ${type.simpleName}")
            if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, "  ")
            texts(activity.window.decorView).forEach { println("[start]   text: $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
        println("[start] no further screen")
    }

    private fun fragments(list: List<Fragment>, indent: String): Unit = list.forEach {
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
