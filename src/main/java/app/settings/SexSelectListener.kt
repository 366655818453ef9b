package app.settings

import androidx.lifecycle.lifecycleScope
import app.chat.model.CharacterFilter
import app.chat.model.Sex
import app.dialog.ListDialogs
import com.garrobex.aidate.R
import kotlinx.coroutines.launch

/**
 * The sex chooser's pick: the sex at the picked position (the titles follow [sexes]' order) becomes
 * the stored filter's character gender, then the settings row is refreshed.
 */
class SexSelectListener(
    private val sexes: Array<Sex>,
    private val filter: CharacterFilter,
    private val fragment: SettingsFragment,
    private val updater: GenerationCallback,
    /** True for the user's own sex (the filter's gender) instead of the characters' one. */
    private val userSex: Boolean = false,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, name: String) {
        val picked = if (userSex) filter.copy(gender = sexes[index]) else filter.copy(interestedGender = sexes[index])
        fragment.lifecycleScope.launch { fragment.ProfileAdapterCoroutine(picked, updater) }
    }
}

/**
 * The user-sex row's chooser: the same list dialog as [SexChooserAction], over the user's own sex.
 */
internal fun SettingsFragment.UserSexChooserAction(updater: GenerationCallback) {
    val sexes = Sex.entries.toTypedArray()
    val filter = prefsRepository.currentFilter()
    ListDialogs.showListDialog(requireActivity(), R.string.choose_sex, ArrayList(sexes.map { it.titleForUserSex(requireContext()) }),
        null, sexes.indexOf(filter.gender), 0, SexSelectListener(sexes, filter, this, updater, userSex = true), {})
}
