package app.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment

// Toolbar clicks of the generator steps, chosen by kind: 14 closes the generator (after the
// leave dialog), 15 and 16 go back one step.
class ViewClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> (target as GeneratorOccupationFragment).showConfirmDialog()
            15 -> (target as GeneratorPersonalityFragment).findNavController().popBackStack()
            else -> (target as GeneratorRelationshipFragment).findNavController().popBackStack()
        }
    }
}
