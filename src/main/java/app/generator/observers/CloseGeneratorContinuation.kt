package app.generator.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.core.os.bundleOf
import com.garrobex.aidate.R
import navigation.NavigationHelper

suspend fun GeneratorBaseFragment.closeGenerator(navOptions: NavOptions) {
    // repeatOnLifecycle navigates on every resume. It returns only once the lifecycle is destroyed
    // or the calling coroutine is cancelled.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        NavigationHelper.findNavController(this@closeGenerator)
            .navigate(
                R.id.createInBackFragment,
                bundleOf("position" to 1),
                navOptions,
            )
    }
}
