/*
 * A clickable text span whose tap only logs the "generator_creating" analytics event with no
 * parameters; onClick does not use the stored fragment.
 */
package app.generator.observers

import android.text.style.ClickableSpan
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCreatingGirlFragment

class CreatingGirlLinkSpan(val fragment: GeneratorCreatingGirlFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        Firebase.analytics.logEvent("generator_creating", null)
    }
}
