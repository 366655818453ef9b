package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.BaseListFragment
import app.ConfigProvider
import app.R
import app.analytics.AnalyticsEvents
import app.auth.types.isPremium
import app.data.remoteconfig.RemoteConfigManager
import app.databinding.FragmentSettingsBinding
import app.generator.state.PhotoDialogCallback
import app.generator.state.ResponseSource
import app.generator.state.SettingsStore
import app.premium.setupPremiumButton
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
import app.settings.adapter.SettingsAdapter.AdapterSection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings screen whose list is built in code; which rows appear depends on remote flags and
 * premium status at build time.
 */
class SettingsFragment : BaseListFragment() {
    override fun toolbarTitle(): MainFragment.ToolbarTitle =
        MainFragment.ToolbarTitle.Resource(R.string.title_settings)

    private val userRepository: SettingsStore by inject()

    private val prefsRepository: ResponseSource by inject()

    private val analyticsTracker: PhotoDialogCallback by inject()

    private val settingsViewModel: SettingsViewModel by viewModel()

    private var binding: FragmentSettingsBinding? = null
    /**
     * Premium status the current list was built for.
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
        return FragmentSettingsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val currentPremiumState = settingsViewModel.hasPremium
        // Rebuilds only when premium status differs from the status the current list was built
        // for; otherwise the existing adapter stays.
        if (premiumState != currentPremiumState) {
            premiumState = currentPremiumState

            populateSettings()
        }

        // binding is set in onCreateView and nulled in onDestroyView, and onResume falls between
        // them, so it is non-null here.
        with(binding!!) {
            if (settingsViewModel.hasPremium) {
                premiumBanner.root.isVisible = false
            } else {
                // Runs on every resume; setting the listener replaces the previous one, so
                // handlers don't pile up.
                setupPremiumButton(premiumConfig, premiumBanner.button)

                premiumBanner.button.setOnClickListener {
                    navigator.onPremiumRequired(
                        source = screenName,
                        button = AnalyticsEvents.ActionButtons.OTHER
                    )
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the status the first build uses, so the onResume that follows doesn't rebuild
        // the same list again.
        premiumState = settingsViewModel.hasPremium

        settingsViewModel.onViewCreated()

        populateSettings()
    }

    // ─────────────────────────────────────────
    // SETTINGS
    // ─────────────────────────────────────────

    private fun populateSettings() {
        // Builds every section from scratch, rereading flags and premium status, so each rebuild
        // picks up their current values.
        val settings = mutableListOf<AdapterSection>()

        // ───────── Creator ─────────

        val creatorSettings = mutableListOf<SettingsItem>()

        // Values are passed as lambdas over userRepository, not read here.
        creatorSettings += TextEditor(
            value = ProvidedValue { userRepository.userName },
            doOnClick = TextClickHandler { navigator.editUserName() },
        )

        creatorSettings += Chooser(
            imageRes = R.drawable.ic_profile_settings,
            titleRes = R.string.chooser_bot_sex,
            value = ProvidedValue { userRepository.chatGenders },
            doOnClick = TextClickHandler { navigator.chooseChatGenders() },
        )

        // A zero remote value means the flag is unset, so the local default applies.
        val defaultLanguageFlag = RemoteConfigManager.defaults["SHOW_SETTINGS_ITEM_LANGUAGE"] as Long
        // Resolved value 2 shows the language chooser and any other value hides it; if reading the
        // remote value throws IllegalStateException, the local default decides.
        val isLanguageEnabled = try {
            val languageFlag = ConfigProvider.instance().getLong("SHOW_SETTINGS_ITEM_LANGUAGE")
            // Example: remote 0 with default 2 shows the row, while remote 1 hides it whatever the
            // default is.
            if (languageFlag == 0L) defaultLanguageFlag == 2L else languageFlag == 2L
        } catch (e: IllegalStateException) {
            defaultLanguageFlag == 2L
        }

        if (isLanguageEnabled) {
            creatorSettings += Chooser(
                imageRes = R.drawable.ic_profile_language,
                titleRes = R.string.chooser_chat_languages,
                value = ProvidedValue { userRepository.languages },
                doOnClick = TextClickHandler { navigator.openLanguages() },
            )
        }

        // Same zero-means-unset fallback, but here resolved value 1 enables the user gender
        // chooser.
        val showMaleFlag = try {
            val remoteShowMale = ConfigProvider.instance().getLong("SHOW_MALE")
            if (remoteShowMale == 0L) RemoteConfigManager.defaults["SHOW_MALE"] as Long else remoteShowMale
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["SHOW_MALE"] as Long
        }
        val isActivated: Boolean = showMaleFlag == 1L
        if (isActivated) {
            creatorSettings += Chooser(
                imageRes = R.drawable.ic_profile_settings,
                titleRes = R.string.chooser_user_sex,
                value = ProvidedValue { userRepository.userGender },
                doOnClick = TextClickHandler { navigator.chooseUserGender() },
            )
        }

        // Sections show in the order they are added to settings.
        settings += AdapterSection(R.string.settings_section_creator, SectionItems(creatorSettings))

        // ───────── Assistant settings ─────────

        val assistantSettings = mutableListOf<SettingsItem>()

        assistantSettings.add(
            SimpleAction(
                imageRes = R.drawable.ic_analytics,
                titleRes = R.string.action_analytics,
                value = EmptyValue,
                doOnClick = ActionClickHandler { navigator.openAnalytics() },
            )
        )

        assistantSettings.add(
            SimpleAction(
                imageRes = R.drawable.ic_assistant_actions,
                titleRes = R.string.action_assistant,
                value = EmptyValue,
                doOnClick = ActionClickHandler { navigator.openAssistant() },
            )
        )

        // The label is fixed when the list is built and changes only on a rebuild, which onResume
        // triggers only when settingsViewModel.hasPremium changes.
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
                doOnClick = ActionClickHandler { navigator.openSubscription() },
            )
        )
        settings += AdapterSection(R.string.settings_section_assistant, SectionItems(assistantSettings))

        // ───────── Answers settings ─────────

        val answersSettings = mutableListOf<SettingsItem>()

        answersSettings.add(
            Switcher(
                imageRes = R.drawable.ic_phone_number,
                titleRes = R.string.switcher_answer_with_phone,
                value = ProvidedValue { userRepository.isReplyWithPhone },
                doOnClick = ToggleClickHandler { isChecked -> userRepository.isReplyWithPhone = isChecked },
            )
        )

        answersSettings.add(
            Chooser(
                imageRes = R.drawable.ic_chats,
                titleRes = R.string.chooser_duration,
                value = ProvidedValue { userRepository.responseDelay },
                doOnClick = TextClickHandler { navigator.chooseResponseDelay() },
            )
        )

        // Same zero-means-unset fallback; the sounds switcher appears only when the resolved value
        // is 2.
        val soundFlag = try {
            val remoteSoundFlag = ConfigProvider.instance().getLong("SHOW_SOUND_IN_SETTING")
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
                    value = ProvidedValue { userRepository.areSoundsEnabled },
                    doOnClick = ToggleClickHandler { isEnabled -> analyticsTracker.setSoundsEnabled(isEnabled) },
                )
            )
        }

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
                        doOnClick = ActionClickHandler { navigator.shareApp() },
                    ),
                    SimpleAction(
                        imageRes = R.drawable.ic_like_project,
                        titleRes = R.string.action_like,
                        value = EmptyValue,
                        doOnClick = ActionClickHandler { navigator.openStorePage() },
                    ),
                )
            )
        )

        // ───────── Remove data ─────────

        val removeDataSettings = mutableListOf<SettingsItem>()

        removeDataSettings += RemoveAction(
            value = EmptyValue,
            doOnClick = ActionClickHandler {
                // Clears userRepository first, then prefsRepository.
                userRepository.clear()
                prefsRepository.clear()
            },
        )

        if (removeDataSettings.size > 0) {
            settings += AdapterSection(R.string.settings_section_remove_data, SectionItems(removeDataSettings))
        }

        // Each rebuild sets a new adapter and a new LinearLayoutManager, so the list starts again
        // at the top.
        binding!!.settingsList.adapter = SettingsAdapter(settings)
        binding!!.settingsList.layoutManager = LinearLayoutManager(requireContext())

    }
}
