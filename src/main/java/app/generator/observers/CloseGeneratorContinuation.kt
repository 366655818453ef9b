/*
 * Waits until the fragment is resumed, then navigates to the main destination with a position of 1
 * in the arguments and the caller's navigation options.
 */
package app.generator.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import com.garrobex.aidate.R
import androidx.navigation.fragment.findNavController

suspend fun GeneratorBaseFragment.closeGenerator(navOptions: NavOptions) {
    // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and returns only
    // once the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        this@closeGenerator.findNavController()
            .navigate(
                R.id.mainFragment,
                bundleOf("position" to 1),
                navOptions,
            )
    }
}
