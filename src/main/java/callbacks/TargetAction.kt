package callbacks

import app.adapters.ListPromptAdapter
import androidx.fragment.app.Fragment
import com.garrobex.aidate.presentation.utils.showPaywall

// Generator callbacks chosen by kind: 9 is a premium option tapped on the age/body step (opens
// the paywall), 10 is a cancelled custom-text dialog (the list goes back to its previous
// selection).
class TargetAction(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> showPaywall(target as Fragment, "generator_age_body")
            else -> {
                val adapter = target as ListPromptAdapter
                adapter.selectedPosition = adapter.previousPosition
                adapter.notifyDataSetChanged()
            }
        }
    }
}
