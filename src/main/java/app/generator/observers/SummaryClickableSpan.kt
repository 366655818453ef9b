package app.generator.observers

import android.text.style.ClickableSpan
import android.view.View
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import common.AnalyticsHelper

class SummaryClickableSpan(private val fragment: GeneratorSummaryFragment) : ClickableSpan() {
    /**
     * Tapping the span only logs a screen view and does nothing else.
     */
    override fun onClick(widget: View) {
        AnalyticsHelper.logScreen(fragment, "generator_summary")
    }
}
