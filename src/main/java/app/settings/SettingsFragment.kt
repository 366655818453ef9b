/*
 * Builds the settings screen as a list of titled sections, where each row pairs an icon and title
 * with a value lambda and a click handler. Some rows are added only when a Firebase Remote Config
 * flag holds an enabling number; the local default decides when the remote value is zero or the
 * lookup throws IllegalStateException. populateSettings reads the profile and premium state and
 * installs a new adapter each time it runs. It runs when the view is created, again once the
 * profile loads, and from onResume when the view model's premium flag has changed. It dereferences
 * binding, so it only works between onCreateView and onDestroyView.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import screens.BaseListFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.garrobex.aidate.R
import app.auth.types.hasPremium as isPremium
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentSettingsBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import com.zipoapps.premiumhelper.PremiumHelper
import app.entity.UserEntity
import app.character.db.DispatchingLambda
import kotlinx.coroutines.launch
import app.generator.state.PhotoDialogCallback
import app.generator.state.ProfileRepository
import app.generator.state.ResponseSource
import app.generator.state.SettingsStore
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import app.settings.ClickHandler.ActionClickHandler
import app.settings.ClickHandler.TextClickHandler
import app.settings.ClickHandler.ToggleClickHandler
import app.settings.SettingValue.EmptyValue
import app.settings.SettingValue.ProvidedValue
import app.settings.SettingsItem.Chooser
import app.settings.SettingsItem.RemoveAction
import app.settings.SettingsItem.SimpleAction
import app.settings.SettingsItem.Switcher
import app.settings.SettingsItem.TextEditor
import app.settings.adapter.SectionItems
import app.settings.adapter.SettingsAdapter
import app.settings.adapter.AdapterSection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseListFragment() {
    /**
     * Shows the host screen's title as the settings title.
     */
    override fun getScreenState(): MainFragment.ScreenState =
        MainFragment.ScreenState.VisibleState(R.string.title_settings)

    internal val userRepository: SettingsStore by inject()

    internal val prefsRepository: ResponseSource by inject()

    internal val analyticsTracker: PhotoDialogCallback by inject()

    internal val settingsViewModel: SettingsViewModel by viewModel()

    private val removeDataRepository: ProfileRepository by inject()

    /** The stored user whose name, genders and chat language the rows show; read once the view is created. */
    internal var profile: UserEntity? = null
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no views after they
     * are destroyed; every use before or after that window fails on the `!!`.
     */
    private var binding: FragmentSettingsBinding? = null
    /**
     * Last premium flag this fragment built rows for, so onResume rebuilds only when the view
     * model reports a different value.
     */
    private var premiumState: Boolean = false

    // ─────────────────────────────────────────
    // LIFECYCLE
    // ─────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment system attaches the
        // returned root itself.
        return FragmentSettingsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Example: rows built while not premium, the user buys from the paywall, and on return
        // this reads true, so the list is rebuilt with the manage-subscription title.
        val currentPremiumState = settingsViewModel.hasPremium
        if (premiumState != currentPremiumState) {
            premiumState = currentPremiumState

            populateSettings()
        }

        // When premium, the banner is hidden; otherwise only its button gets a listener, and
        // visibility is left as it is.
        with(binding!!) {
            if (settingsViewModel.hasPremium) {
                premiumBanner.root.isVisible = false
            } else {
                premiumBanner.btnPremium.setOnClickListener {
                    showPaywall(this@SettingsFragment, "settings")
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeded before the first build so the first onResume does not rebuild the same rows
        // again.
        premiumState = settingsViewModel.hasPremium

        settingsViewModel.onViewCreated()
        // Runs each emitted event; collection is tied to the view lifecycle, so it stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { settingsViewModel.events.collect { it.run() } }
        // A failed profile read is swallowed and profile stays null, so the name and gender rows
        // show empty text; either way the list is rebuilt once the read finishes.
        viewLifecycleOwner.lifecycleScope.launch { profile = runCatching { prefsRepository.getUserProfile() }.getOrNull(); populateSettings() }

        // Fills the list at once with profile still null, so the screen is not empty while the
        // profile loads.
        populateSettings()
    }

    // ─────────────────────────────────────────
    // SETTINGS
    // ─────────────────────────────────────────

    private fun populateSettings() {
        val settings = mutableListOf<AdapterSection>()

        // ───────── Creator ─────────

        val creatorSettings = mutableListOf<SettingsItem>()

        // Only the value and handler are given; the icon and title come from TextEditor's
        // defaults.
        creatorSettings += TextEditor(
            value = ProvidedValue { profile?.name.orEmpty() },
            doOnClick = TextClickHandler { UpdaterDialogAction(it) },
        )

        creatorSettings += Chooser(
            imageRes = R.drawable.ic_profile_settings,
            titleRes = R.string.chooser_bot_sex,
            value = ProvidedValue { profile?.interestedGender?.title(requireContext()).orEmpty() },
            doOnClick = TextClickHandler { SexChooserAction(it) },
        )

        // A zero remote value means the flag is unset, so the local default applies.
        val defaultLanguageFlag = RemoteConfigManager.defaults["SHOW_SETTINGS_ITEM_LANGUAGE"] as Long
        // Example: remote 0 with default 2 shows the language row, while remote 1 hides it
        // whatever the default is.
        val isLanguageEnabled = try {
            val languageFlag = FirebaseRemoteConfig.getInstance().getLong("SHOW_SETTINGS_ITEM_LANGUAGE")
            if (languageFlag == 0L) defaultLanguageFlag == 2L else languageFlag == 2L
        } catch (e: IllegalStateException) {
            defaultLanguageFlag == 2L
        }

        if (isLanguageEnabled) {
            creatorSettings += Chooser(
                imageRes = R.drawable.ic_profile_language,
                titleRes = R.string.chooser_chat_languages,
                value = ProvidedValue { LanguageValueProvider() },
                doOnClick = TextClickHandler { DispatchingLambda(this, 5)(it) },
            )
        }

        // Same zero-means-unset rule as the language flag, but the row appears only when the
        // resolved value is 1.
        val showMaleFlag = try {
            val remoteShowMale = FirebaseRemoteConfig.getInstance().getLong("SHOW_MALE")
            if (remoteShowMale == 0L) RemoteConfigManager.defaults["SHOW_MALE"] as Long else remoteShowMale
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["SHOW_MALE"] as Long
        }
        val isActivated: Boolean = showMaleFlag == 1L
        if (isActivated) {
            creatorSettings += Chooser(
                imageRes = R.drawable.ic_profile_settings,
                titleRes = R.string.chooser_user_sex,
                value = ProvidedValue { SexTitleToggleAction() },
                doOnClick = TextClickHandler { UserSexChooserAction(it) },
            )
        }

        settings += AdapterSection(R.string.settings_section_creator, SectionItems(creatorSettings))

        // ───────── Assistant settings ─────────

        val assistantSettings = mutableListOf<SettingsItem>()

        // Both titles open the same paywall; only the label differs by premium state.
        val subscriptionResId = if (isPremium()) {
            R.string.action_manage_subscription
        } else {
            R.string.action_become_premium
        }
        assistantSettings.add(
            SimpleAction(
                imageRes = R.drawable.ic_my_subscriptions,
                titleRes = subscriptionResId,
                value = EmptyValue,
                doOnClick = ActionClickHandler { showPaywall(this, "settings") },
            )
        )
        settings += AdapterSection(R.string.settings_section_assistant, SectionItems(assistantSettings))

        // ───────── Answers settings ─────────

        val answersSettings = mutableListOf<SettingsItem>()

        // The switch state comes from userRepository when the value is read, and toggling writes
        // straight back to it.
        answersSettings.add(
            Switcher(
                imageRes = R.drawable.ic_phone_number,
                titleRes = R.string.switcher_notifications,
                value = ProvidedValue { userRepository.isPushesEnabled() },
                doOnClick = ToggleClickHandler { isChecked -> userRepository.setPushesEnabled(isChecked) },
            )
        )

        // The sound switch is shown only when the resolved value is 2, with zero or an
        // IllegalStateException falling back to the default.
        val soundFlag = try {
            val remoteSoundFlag = FirebaseRemoteConfig.getInstance().getLong("SHOW_SOUND_IN_SETTING")
            if (remoteSoundFlag == 0L) RemoteConfigManager.defaults["SHOW_SOUND_IN_SETTING"] as Long else remoteSoundFlag
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["SHOW_SOUND_IN_SETTING"] as Long
        }
        val isActivatecallchat = soundFlag == 2L
        if (isActivatecallchat) {
            answersSettings.add(
                Switcher(
                    imageRes = R.drawable.ic_sound,
                    titleRes = R.string.switcher_sounds,
                    value = ProvidedValue { userRepository.isChatSoundEnabled() },
                    doOnClick = ToggleClickHandler { isEnabled -> userRepository.setChatSoundEnabled(isEnabled) },
                )
            )
        }

        // This section reuses the screen title string as its header.
        settings += AdapterSection(R.string.title_settings, SectionItems(answersSettings))

        // ───────── Support & feedback ─────────

        settings += AdapterSection(
            R.string.settings_section_support,
            SectionItems(
                mutableListOf(
                    SimpleAction(
                        imageRes = R.drawable.ic_share_project,
                        titleRes = R.string.action_share,
                        value = EmptyValue,
                        doOnClick = ActionClickHandler {
                            // The shared text is the find_me_in string, then on a new line a store
                            // listing address built from this app's package name.
                            val link = getString(R.string.find_me_in) + "\nhttp://play.google.com/store/apps/details?id=" + requireContext().packageName
                            // Wrapped in a chooser so the user picks the target app, with
                            // share_with as the chooser title.
                            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), getString(R.string.share_with)))
                        },
                    ),
                    SimpleAction(
                        imageRes = R.drawable.ic_like_project,
                        titleRes = R.string.action_like,
                        value = EmptyValue,
                        doOnClick = ActionClickHandler { PremiumHelperDialogAction() },
                    ),
                    SimpleAction(
                        imageRes = R.drawable.ic_chats,
                        titleRes = R.string.action_support,
                        value = EmptyValue,
                        doOnClick = ActionClickHandler { SupportEmailAction() },
                    ),
                )
            )
        )

        // ───────── Remove data ─────────

        val removeDataSettings = mutableListOf<SettingsItem>()

        removeDataSettings += RemoveAction(
            value = EmptyValue,
            doOnClick = ActionClickHandler {
                // Launched on the fragment's own scope, not the view's, and the completion
                // callback starts IntroCompleteCoroutine with null on that scope as well.
                lifecycleScope.launch { removeDataRepository.removeAllData { lifecycleScope.launch { IntroCompleteCoroutine(null) } } }
            },
        )

        if (removeDataSettings.size > 0) {
            settings += AdapterSection(R.string.settings_section_remove_data, SectionItems(removeDataSettings))
        }

        // Each call installs a new adapter built from the full section list instead of updating
        // the old one.
        binding!!.rvProfileSections.adapter = SettingsAdapter(settings)
        binding!!.rvProfileSections.layoutManager = LinearLayoutManager(requireContext())

    }
}
