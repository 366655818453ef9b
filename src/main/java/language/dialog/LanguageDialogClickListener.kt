/*
 * Handles a click that opens a chat with a matched character, optionally first showing a language
 * picker dialog. With skipDialog set, or when the remote config value is anything but 2, it goes
 * straight to the fragment's startChat. Otherwise it waits in the fragment's lifecycle scope for
 * the settings view model to emit its language list, builds the dialog from an inflated layout,
 * and wires its buttons to helper listeners that share one DialogClickHandler. Picking a language
 * copies the session filter with the new language and stores it, and the chat starts only after
 * that store finishes.
 */
package language.dialog

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.chat.model.CharacterFilter
import app.common.ClickDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigProvider
import app.dialog.DialogKeyListener
import app.dialog.LanguageConfirmListener
import app.language.LanguageFlags as LanguageCatalog
import app.settings.SettingsViewModel
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragment
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.SessionRepository
import java.util.Locale

class LanguageDialogClickListener(
    private val character: Character,
    private val fragment: FoundMatchFragment,
    private val skipDialog: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // When skipDialog is true, no config is read and no dialog is built.
        if (skipDialog) {
            fragment.startChat(character, skipDialog)
        } else {
            val remoteState = RemoteConfigManager.values
            // Falls back to the bundled default when the remote value is unset or unavailable
            val remote = try {
                // Firebase Remote Config returns 0 for a key it has no value for, so takeIf turns
                // 0 into null and the elvis falls back to the local map in
                // RemoteConfigManager.values.
                ConfigProvider.getInstance().getLong("SHOW_SELECT_LANGUAGE_DIALOG_AFTER_FIRST_MATCH").takeIf { it != 0L }
                    ?: remoteState["SHOW_SELECT_LANGUAGE_DIALOG_AFTER_FIRST_MATCH"] as Long
            } catch (e: IllegalStateException) {
                remoteState["SHOW_SELECT_LANGUAGE_DIALOG_AFTER_FIRST_MATCH"] as Long
            }
            // Only the value 2 shows the dialog; any other number, such as 0 or 1, opens the chat
            // at once.
            when (remote){
                2L -> {
                    // The coroutine is tied to the fragment's lifecycle, so it is cancelled with
                    // the fragment and no dialog is built for a destroyed view.
                    fragment.lifecycleScope.launch {
                        // The block runs once, for the first emission that holds the language
                        // list, and builds and shows a single dialog.
                        fragment.viewModel<SettingsViewModel>().value.uiState.first { it is SettingsViewModel.State.Languages }.let {
                            // first already filters for Languages, and this check narrows the type
                            // so that locales can be read.
                            if (it is SettingsViewModel.State.Languages) {
                                // The stored language is compared with English display names, so
                                // the filter's language is expected in that form, for example
                                // "German".
                                val currentFilter = fragment.inject<SessionRepository>().value.currentFilter()
                                val currentLanguage = currentFilter.language
                                // Both lists map it.locales in the same order, so an index into
                                // one names the same locale in the other. For a German locale the
                                // first gives "German" and the second "Deutsch".
                                val displayLanguages: List<String> =
                                    it.locales.map { it.getDisplayLanguage(Locale.ENGLISH) }
                                val customLanguages: List<String> =
                                    it.locales.map { it.getDisplayName(it) }
                                val languagesAPI = LanguageCatalog.languageNames()
                                val languagesAPICustom = LanguageCatalog.flagImageIds()
                                // Converts the stored English name into the device's default
                                // locale for the label. With a French default, "German" becomes
                                // "allemand". If no locale matches, first throws
                                // NoSuchElementException and the stored name is shown unchanged.
                                val localized = try {
                                    it.locales.first { l ->
                                        l.getDisplayLanguage(Locale.ENGLISH) == currentLanguage
                                    }.displayLanguage
                                } catch (e: Exception) {
                                    currentLanguage
                                }
                                val dialogActivity = fragment.requireActivity()
                                // indexOf gives -1 when the current language is not in the list.
                                val defaultSelection = displayLanguages.indexOf(currentLanguage)
                                val defaultSelectionAPI = languagesAPI.indexOf(currentLanguage)
                                // The Boolean says which list the index refers to: true reads
                                // languagesAPI, false reads displayLanguages. The index must be
                                // within that list's range.
                                val languageSelectListener: (Int, Boolean) -> Unit =
                                    { selection, isCustomLanguagesMode ->
                                        val filter =
                                            fragment.inject<SessionRepository>().value.currentFilter()
                                        val newLanguage = if (isCustomLanguagesMode) {
                                            languagesAPI[selection]
                                        } else {
                                            displayLanguages[selection]
                                        }
                                        val updateFilter: CharacterFilter =
                                            filter.copy(language = newLanguage)

                                        fragment.lifecycleScope.launch {
                                            val job = launch {
                                                fragment.inject<SessionRepository>().value.update(
                                                    updateFilter
                                                )
                                            }
                                            // Waiting for the update job means startChat runs only
                                            // after the new filter has been stored, so the chat
                                            // sees the chosen language.
                                            job.join()
                                            fragment.startChat(character, skipDialog)
                                        }
                                    }
                                // This one handler is shared by the close button, the key
                                // listener, the language confirm listener and the select button.
                                val dialogListener = DialogClickHandler(
                                    character,
                                    fragment,
                                    skipDialog
                                )
                                val inflater = dialogActivity.layoutInflater
                                // The view is inflated with no parent. The cast to
                                // ConstraintLayout below throws ClassCastException if the layout's
                                // root is of another type.
                                val root = inflater.inflate(R.layout.dialog_select_interests, null, false)
                                // Each required view is looked up the same way; a missing one
                                // throws NullPointerException naming the resource, so a layout
                                // mismatch fails before the dialog is shown.
                                val imageView: ImageButton =
                                    root.findViewById(R.id.dialogClose)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    R.id.dialogClose
                                                )
                                            }"
                                        )
                                val cardView: MaterialCardView =
                                    root.findViewById<MaterialCardView?>(2131362183)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    2131362183
                                                )
                                            }"
                                        )
                                val iconView: ImageView =
                                    root.findViewById<ImageView?>(2131362184)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    2131362184
                                                )
                                            }"
                                        )
                                val constraintLayout: ConstraintLayout =
                                    root.findViewById<ConstraintLayout?>(2131362185)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    2131362185
                                                )
                                            }"
                                        )
                                val cardViewInterest: AppCompatButton =
                                    root.findViewById<AppCompatButton?>(R.id.spinner_button)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    R.id.spinner_button
                                                )
                                            }"
                                        )
                                val changeLanguageButton: AppCompatButton =
                                    root.findViewById<AppCompatButton?>(2131362187)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    2131362187
                                                )
                                            }"
                                        )
                                val guideline: Guideline =
                                    root.findViewById<Guideline?>(2131362408)
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: ${
                                                root.resources.getResourceName(
                                                    2131362408
                                                )
                                            }"
                                        )
                                val rootLayout = root as ConstraintLayout
                                val dialogBuilder =
                                    AlertDialog.Builder(
                                        dialogActivity,
                                        R.style.CustomMaterialAlertDialog
                                    )
                                dialogBuilder.setView(rootLayout)
                                val dialog =
                                    dialogBuilder.create()
                                val window = dialog.window
                                // A transparent colour drawable replaces the dialog window's
                                // default background, so only the inflated layout's own background
                                // is drawn.
                                window?.setBackgroundDrawable(ColorDrawable(0))!!
                                // Both a tap outside the dialog and cancel requests dismiss it;
                                // key events also pass through the DialogKeyListener set below.
                                dialog.setCanceledOnTouchOutside(true)
                                dialog.setCancelable(true)
                                dialog.show()

                                // The label is filled with the localised current language name
                                // through a format string resource.
                                cardViewInterest.text = rootLayout.context.getString(
                                    R.string.select_language,
                                    localized
                                )

                                // The close button and the select button get the same
                                // ClickDispatcher arguments.
                                imageView.setOnClickListener(
                                    ClickDispatcher(
                                        2,
                                        dialog,
                                        dialogListener
                                    )
                                )

                                dialog.setOnKeyListener(
                                    DialogKeyListener(dialogListener, dialog)
                                )

                                // The confirm listener gets the native-name list with its flag
                                // images, both starting indexes, and languageSelectListener, which
                                // turns a chosen index into a stored filter.
                                changeLanguageButton.setOnClickListener(
                                    LanguageConfirmListener(
                                        dialog,
                                        dialogActivity,
                                        customLanguages,
                                        languagesAPICustom,
                                        defaultSelection,
                                        defaultSelectionAPI,
                                        languageSelectListener,
                                        dialogListener
                                    )
                                )

                                cardViewInterest.setOnClickListener(
                                    ClickDispatcher(
                                        2,
                                        dialog,
                                        dialogListener
                                    )
                                )
                            }else{
                                fragment.startChat(character, skipDialog)
                            }
                        }
                    }
                }
                else -> {
                    // Any other config value skips the dialog.
                    fragment.startChat(character, skipDialog)
                }
            }
        }
    }
}
