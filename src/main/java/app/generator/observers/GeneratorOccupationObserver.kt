/*
 * Fills the occupation picker of the generator screen from the view model's config stream.
 * observe() suspends while it collects uiState, so it must run in a coroutine. Each emitted
 * GenerateGirlConfig repeats the whole build: a prompt adapter over the caller's list, one
 * SimpleItemGenerator appended per occupation, then a one-section list installed on the fragment's
 * itemList. The same list reference goes to the adapter and to the custom-input dialog.
 */
package app.generator.observers

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ListPromptAdapter
import app.auth.types.hasPremium
import app.character.model.GenerateGirlConfig
import app.character.model.SimpleItemGenerator
import app.adapters.ClothesSectionAdapter
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment

class GeneratorOccupationObserver(
    private val fragment: GeneratorOccupationFragment,
    private val list: ArrayList<SimpleItemGenerator>
) {
    suspend fun observe() {
        // Runs once per emitted config. collect does not return while the flow stays active, so
        // code after observe() in the same coroutine is not reached until then.
        fragment.viewModel.uiState.collect { config: GenerateGirlConfig ->
            val hasAccess = hasPremium()
            val textPrompt = fragment.viewModel.character.occupationPrompt
            // The adapter is made before any item is appended because each custom item's
            // onCustomClick lambda captures it and passes it, with list, to showCustomInputDialog.
            // The stored occupationPrompt becomes selectedPrompt, and hasPremium() decides whether
            // checkmarks show.
            val adapter = ListPromptAdapter(
                items = list,
                showCheckmarks = hasAccess,
                selectedPrompt = textPrompt
            )

            config.occupation.forEach { item ->
                val context = fragment.requireContext()
                // The display title and titleForPrompt can differ: "Police Officer" shows
                // R.string.policeofficer but keeps "Police Officer" for the prompt, while a name
                // outside the table, say "Pilot", is shown unchanged. customText is read from the
                // character only for custom items and is empty otherwise.
                list.add(
                    SimpleItemGenerator(
                        // Known occupations are shown localized, any other name as is
                        title = when (item.occupationName) {
                            "Lawyer" -> context.getString(R.string.lawyer)
                            "Masseuse" -> context.getString(R.string.masseuse)
                            "Nurse" -> context.getString(R.string.nurse)
                            "Flight Attendant" -> context.getString(R.string.flight_attendant)
                            "Police Officer" -> context.getString(R.string.policeofficer)
                            "Chef" -> context.getString(R.string.chef)
                            "Waitress" -> context.getString(R.string.waitress)
                            "Nanny" -> context.getString(R.string.nanny)
                            "Secretary" -> context.getString(R.string.secretary)
                            "Yoga Instructor" -> context.getString(R.string.yogainstructor)
                            "Fitness Coach" -> context.getString(R.string.fitnesscoach)
                            "Actress" -> context.getString(R.string.actress)
                            "Student" -> context.getString(R.string.student)
                            "Singer" -> context.getString(R.string.singer)
                            "Teacher" -> context.getString(R.string.teacher)
                            "Maid" -> context.getString(R.string.maid)
                            "Custom Occupation" -> context.getString(R.string.custom_occupation)
                            "Model" -> context.getString(R.string.model)
                            else -> item.occupationName
                        },
                        titleForPrompt = item.occupationName,
                        prompt = item.occupationPrompt,
                        customText = if (item.occupationIsCustom) fragment.viewModel.character.customOccupationText else "",
                        isPremium = item.occupationIsPremium,
                        isCustom = item.occupationIsCustom,
                        linkForBgImage = null,
                        onDefaultClick = fragment::onItemSelected,
                        onPremiumClick = { fragment.showUpgradeDialog() },
                        onCustomClick = {
                            fragment.showCustomInputDialog(
                                list,
                                adapter
                            )
                        }
                    )
                )
            }

            // A single section headed R.string.suggested wraps the list adapter, so every
            // occupation appears under that one heading.
            val sections = listOf(
                ClothesSectionAdapter.SectionItem(
                    titleId = R.string.suggested,
                    adapter = adapter
                )
            )

            // binding!! throws if the fragment's view is gone when a config arrives.
            fragment.binding!!.itemList.adapter = ClothesSectionAdapter(sections)
            fragment.binding!!.itemList.layoutManager = LinearLayoutManager(
                fragment.requireContext(), LinearLayoutManager.VERTICAL, false
            )
        }
    }
}
