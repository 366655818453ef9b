/*
 * Backs a settings screen. init launches two IO coroutines: one publishes the device locales, one
 * per display language, into languages, and the other publishes a random matched character, or
 * null, into randomCharacter. Until init runs, observers see Loading and null, so the UI must
 * handle both. The remaining methods either pass straight to repositories (subscription, GDPR,
 * unread count, data removal) or act on a caller-supplied Activity to change the locale or open a
 * share chooser.
 */
package com.garrobex.aidate.presentation.fragments.main.settings

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.AppLovinRepository
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.domain.repositories.RemoveDataRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.HashSet
import java.util.Locale

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val appHudRepository: AppHudRepository,
    private val achievementsRepository: AchievementsRepository,
    private val dailyTasksRepository: DailyTasksRepository,
    private val charRepository: CharacterRepository,
    private val chatRepository: ChatRepository,
    private val removeDataRepository: RemoveDataRepository,
    private val appLovinRepository: AppLovinRepository,
) : ViewModel() {

    /**
     * Starts as Loading, and only init replaces it with Loaded, so calling init again recomputes
     * the list.
     */
    private val _languages = MutableStateFlow<LanguagesLoadingState>(LanguagesLoadingState.Loading)
    val languages: StateFlow<LanguagesLoadingState> = _languages.asStateFlow()

    sealed class LanguagesLoadingState {
        data object Loading : LanguagesLoadingState()
        data class Loaded(val locales: List<Locale>) : LanguagesLoadingState()

        // Safe casts that return null when the current state is the other variant, which lets
        // callers branch without a when.
        fun adLoading(): Loading? = this as? Loading
        fun asLoaded(): Loaded? = this as? Loaded
    }

    /**
     * Sets the process default Locale and writes the new locale into the activity's own Resources
     * configuration through updateConfiguration, and the context returned by
     * createConfigurationContext is not kept.
     */
    fun changeDeviceLanguage(activity: Activity, languageCode: String) {
        val res = activity.resources
        val configuration = res.configuration
        // Built from the language code alone with no country, so "de" gives a plain German locale.
        val toSet = Locale(languageCode)
        Locale.setDefault(toSet)
        configuration.setLocale(toSet)
        activity.createConfigurationContext(configuration)
        res.updateConfiguration(configuration, res.displayMetrics)
    }

    /**
     * Suspends the caller and hands viewModelScope to the repository.
     */
    suspend fun getCountOfUnreadMessage() = chatRepository.getCountOfUnreadMessage(viewModelScope)

    private val _randomCharacter = MutableStateFlow<Character?>(null)
    val randomCharacter: StateFlow<Character?> = _randomCharacter.asStateFlow()

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            val locales = Locale.getAvailableLocales()
            // One locale per distinct display language
            val seen = HashSet<String>()
            val unique = mutableListOf<Locale>()

            for (locale in locales) {
                // HashSet.add returns false for a name already seen, so only the first locale in
                // getAvailableLocales order is kept; en_US and en_GB both show "English", so only
                // the one listed first stays.
                if (seen.add(locale.displayLanguage)) {
                    unique.add(locale)
                }
            }

            _languages.value = LanguagesLoadingState.Loaded(unique)
        }

        viewModelScope.launch(Dispatchers.IO) {
            val characters = charRepository.getMatchesCharacters()
            // random() throws on an empty list, so an empty match list gives null.
            val randomCharacter =
                if (characters.isNotEmpty()) characters.random()
                else null
            _randomCharacter.value = randomCharacter
        }
    }

    fun isUserNeedToShowGDPR() = appLovinRepository.isUserNeedToShowGDPR()

    fun isUserSubscribed(): Boolean = appHudRepository.isUserSubscribed()

    /**
     * Suspends until the repository returns and passes the callback on unchanged.
     */
    suspend fun removeAllData(onAllDataRemoved: () -> Unit) {
        removeDataRepository.removeAllData(onAllDataRemoved)
    }

    fun shareUs(activity: Activity) {
        val i = Intent(Intent.ACTION_SEND)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.type = "image/png"
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Every call decodes the app icon and inserts it into MediaStore as a new image.
        // insertImage can return null, and then only the text is shared.
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.app_icon)
        val fileUri =
            MediaStore.Images.Media.insertImage(
                activity.contentResolver,
                bitmap,
                activity.getString(R.string.find_me_in),
                null
            )?.let { Uri.parse(it) }
        // The find_me_in text, then a newline, then the Play Store link built from this app's
        // package name.
        val shareString =
            "${activity.getString(R.string.find_me_in)}\nhttp://play.google.com/store/apps/details?id=" + activity.packageName

        if (fileUri != null)
            i.putExtra(Intent.EXTRA_STREAM, fileUri)

        i.putExtra(
            Intent.EXTRA_TEXT,
            shareString
        )

        activity.startActivity(
            Intent.createChooser(
                i,
                activity.getString(R.string.share_with)
            )
        )
    }

    fun showGdprDialog(activity: Activity) {
        // Both callbacks are no-ops, so nothing here reacts to how the dialog ends.
        appLovinRepository.showGdprDialog(
            activity,
            {},
            {}
        )
    }
}
