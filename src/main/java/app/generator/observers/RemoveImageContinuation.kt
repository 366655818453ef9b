/*
 * Suspends while the view model's repository deletes the single file at path.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorViewModel

suspend fun GeneratorViewModel.removeImage(path: String) {
    repository.deleteFiles(listOf(path))
}
