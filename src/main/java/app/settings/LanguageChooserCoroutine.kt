package app.settings

import app.dialog.ListDialogs
import com.garrobex.aidate.R
import app.language.LanguageFlags
import android.util.Log
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Shows the language chooser once the view model reports the available locales.
 */
internal suspend fun SettingsFragment.LanguageChooserCoroutine(currentLanguageTag: String, updater: GenerationCallback) {
    // The first Languages state shows one dialog, and the coroutine then ends; later emissions
    // (each settings view emits one) open no dialog for this click.
    settingsViewModel.uiState.first { it is SettingsViewModel.State.Languages }.let { state ->
        when (state) {
            is SettingsViewModel.State.Languages -> {
                val localeList = state.locales

                val languageListString = localeList.map {
                    it.getDisplayLanguage(Locale.ENGLISH)
                }

                // Each locale is named in its own language, e.g. "français" for French.
                val languageListLocale = localeList.map {
                    it.getDisplayName(it)
                }

                val languageListEmoji = LanguageFlags.languageNames()
                val languageListEmojiId = LanguageFlags.flagImageIds()

                // Matched against English language names such as "French", so currentLanguageTag
                // must be in that form; -1 when absent.
                val position = languageListString.indexOf(currentLanguageTag)
                // Indexes the LanguageFlags lists, which are separate from the order of
                // localeList.
                val positionEmoji = languageListEmoji.indexOf(currentLanguageTag)
                Log.d("tag_lang", "ChooserDialog.show()")
                ListDialogs.showListDialog(
                    requireActivity(),
                    R.string.choose_language,
                    ArrayList(languageListLocale),
                    languageListEmojiId,
                    position,
                    positionEmoji,
                    LanguageSelectListener(this, languageListEmoji, languageListString, updater),
                    {})
            }
        }
    }
}
