/*
 * Clickable text span whose tap logs a Firebase Analytics screen_view event with the screen name
 * generator_summary; the click does nothing else.
 */
package app.generator.observers

import android.text.style.ClickableSpan
import android.view.View
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class SummaryClickableSpan(private val fragment: GeneratorSummaryFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        Firebase.analytics.logEvent("screen_view", bundleOf("screen_name" to "generator_summary"))
    }
}
