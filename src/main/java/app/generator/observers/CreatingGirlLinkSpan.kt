package app.generator.observers

import android.text.style.ClickableSpan
import android.view.View
import app.analytics.AnalyticsHelper
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCreatingGirlFragment

class CreatingGirlLinkSpan(val fragment: GeneratorCreatingGirlFragment) : ClickableSpan() {
    /**
     * Tapping only logs "generator_creating"; nothing else happens.
     */
    override fun onClick(widget: View) {
        AnalyticsHelper.logEvent(fragment, "generator_creating")
    }
}
