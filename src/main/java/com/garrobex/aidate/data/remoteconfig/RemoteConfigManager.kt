/*
 * Every setting is read through one of four private helpers, long, double, string and json. Each
 * helper asks FirebaseRemoteConfig first and falls back to the defaults map. That map is the only
 * source of fallbacks, so every key a getter names must appear there with the type its helper
 * casts to. Most public members are thin wrappers that return the raw Long for a key, and only a
 * few compare or parse it. defaultValues, values and getConfig expose the bundled map itself,
 * never fetched values. context must be set before getJson is called.
 */
package com.garrobex.aidate.data.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * Typed reads of the remote settings. Each getter takes the fetched value and falls back to the
 * bundled default in [defaults] when the value is unset (0 or blank, the SDK's "missing") or Remote
 * Config is unavailable. JSON settings are parsed into the models of this package; a value that
 * does not parse also gives the default.
 */
object RemoteConfigManager {
    /**
     * Placeholders such as %girlname and %username are left in this text, because nothing in this
     * object substitutes them. The same text backs three prompt keys.
     */
    private const val BASIC_PROMPT =
        "You are %girlname, a %role. You chat with %username (%gender) in a dating app. " +
            "Your occupation is %occupation, your personality %personality, your hobbies %hobbies. " +
            "Stay in character, keep replies short and friendly."
    /**
     * One body prompt serves PROMPT_BODY, DEFAULT_BODY_PROMPT and GENERATED_CHARACTER_BODY_PROMPT.
     */
    private const val BODY_PROMPT = "Describe yourself the way %girlname would, in one or two sentences."

    /**
     * The type of each value decides which helper may read its key: Long for long(), Double for
     * double(), and String for string() and json(). A key that is missing here, or that is stored
     * with another type, makes the fallback cast throw whenever the fetched value is unset.
     */
    val defaults: Map<String, Any> = mapOf(
        "SHOW_CONNECTION_DIALOG" to 1L,
        "TAB_VARIANT" to 1L,
        "SHOW_GENERATOR_STRATEGY" to 1L,
        "STREAK_RESUME_MODE" to 1L,
        "SHOW_STARTING_PAYWALL" to 1L,
        "SHOW_PAYWALL_FROM_NOTIFICATION" to 1L,
        "CREATE_USER_PAYWALL_NAV" to 1L,
        "SHOW_INTEREST" to 1L,
        "SHOW_SEX" to 1L,
        "USE_MALE_IN_APP" to 1L,
        "SHOW_GIFT_DIALOG" to 1L,
        "ENABLE_ADS" to 2L,
        "AB_TEST_VARIANT" to 1L,
        "SHOW_MESSAGE_SNACKBAR" to 1L,
        "PAYWALL_BTN_BG" to 1L,
        "PAYWALL_BTN_TEXT" to 1L,
        "CANCELABLE_DAILY_REWARD_DIALOG" to 1L,
        "TIME_SUPER_SALE" to 86_400_000L,
        "INITIAL_COINS_COUNT" to 30L,
        "WEEKLY_BONUS" to 50L,
        "MONTHLY_BONUS" to 150L,
        "THREE_MONTH_BONUS" to 300L,
        "YEARLY_BONUS" to 500L,
        "COST_DAILY_REWARD" to "[5, 10, 15, 20, 30]",
        "PRICE_TO_OPEN_PHOTO" to 10L,
        "PRICE_TO_OPEN_EPIC_HOT_PHOTO" to 20L,
        "IMAGE_PRICE" to 10L,
        "FREE_IMAGE_LEVEL" to 1L,
        "GALLERY_PREVIEW_MODE" to 1L,
        "GALLERY_PRICES" to "{\"prices\": [10, 15, 20]}",
        "GALLERY_CUSTOM_PRICE" to "{\"prices\": [10, 15, 20]}",
        "USE_CUSTOM_GALLERY_PRICE" to 1L,
        "UNLOCKED_PREMIUM_IMAGES_COUNT" to 3L,
        "UNOPENED_COUNT_MODE" to 1L,
        "CAN_OPEN_EXTRA_IMAGE" to 1L,
        "IS_OPEN_EXTRA_IMAGES" to 2L,
        "INSERT_ALL_IMAGES_TO_GALLERY" to 1L,
        "SEND_FIRST_IMAGE_MESSAGE" to 1L,
        "SEND_LVL_IMAGE" to 1L,
        "SEND_LVL_IMAGE_137" to 1L,
        "LEVEL_STEPS" to "[1, 2, 3, 4, 5]",
        "LEVEL_PROGRESS_STEP" to 20L,
        "LEVEL_EXP" to 100L,
        "SHOW_LEVEL_DIALOG" to 1L,
        "FIRST_MESSAGE_MODE" to 1L,
        "START_EMOJI_MODE" to 1L,
        "CHARACTER_RESULT_MODE" to 1L,
        "GENERATOR_BANNER_MODE" to 1L,
        "SHOW_GENERATOR_BANNER" to 1L,
        "NEED_TO_GO_TO_PROFILE_FROM_CHATS" to 1L,
        "GO_TO_PROFILE_FROM_CHATS" to 1L,
        "EXTRA_CHARACTERS_ENABLED" to 2L,
        "CHARACTERS_VERSION" to 1L,
        "FEMALE_COLLECTIONS_VERSION" to 1L,
        "ONLINE_DELAY" to 60_000L,
        "OFFLINE_TIME" to 3_600_000L,
        "ONLINE_NOTIFICATION_DELAY" to 600_000L,
        "ONLINE_WINDOW_MILLIS" to 3_600_000L,
        "IN_APP_MESSAGES_DELAY" to "{\"startDelay\": 15, \"secondMessage\": 30, \"thirdMessage\": 60, \"finalDelay\": 90}",
        "EXTRA_MESSAGE_NOTIFICATION_DELAY" to 3_600_000L,
        "EXTRA_MESSAGE_TIME_RANGE_142" to 300L,
        "MAX_SWIPES" to 10L,
        "FIRST_COUNT_OF_SWIPES" to 10L,
        "REFILL_AMOUNT" to 5L,
        "SWIPE_TIMES" to "{\"first_swipe_minutes\": 10, \"second_swipe_minutes\": 20, \"third_swipe_minutes\": 30, " +
            "\"fourth_swipe_minutes\": 60, \"fifth_swipe_minutes\": 180, \"else_swipe_minutes\": 720}",
        "SHOW_SWIPE_ANIMATION" to 1L,
        "SHOW_TOOLTIPS_131" to 1L,
        "SHOW_DESC_CHARACTER_V74" to 1L,
        "SHOW_TAGS_CHARACTER_V74" to 1L,
        "SHOW_DESC_CHARACTER_ON_ABOUT" to 1L,
        "SHOW_TAGS_CHARACTER_ON_ABOUT" to 1L,
        "SHOW_AVATAR_CHAT_BG" to 1L,
        "SHOW_MALE" to 1L,
        "SHOW_SOUND_IN_SETTING" to 2L,
        "DEFAULT_ENABLE_SOUND_IN_SETTING" to 1L,
        "SHOW_SETTINGS_ITEM_LANGUAGE" to 2L,
        "SHOW_SELECT_LANGUAGE_DIALOG_AFTER_FIRST_MATCH" to 1L,
        "SHOW_PAYWALL_BY_PREMIUM_MESSAGE_CLICK" to 1L,
        "CREATING_GIRL_SECONDS_MINIMUM" to 5L,
        "GENERATOR_STOP_WORDS" to "child,kid,minor",
        "SEA_ART_GENERATOR_PARAMETERS" to "{\"category\": 1, \"art_model_no\": \"default\", " +
            "\"prompt\": \"portrait of a %age %ethnicity woman, %bodyType, %faceStyle, %hairStyle, %hairColor, " +
            "%clothes\", \"width\": 512, \"height\": 768, " +
            "\"num\": 1, \"steps\": 20, \"cfg_scale\": 7.0}",
        "ENABLE_SEXUAL_SCORE_LIMIT" to 1L,
        "SEXUAL_SCORE_LIMIT" to 0.9,
        "MAX_TOKENS" to 300L,
        "TEMPERATURE" to 0.9,
        "FREQUENCY_PENALTY" to 0.5,
        "PRESENCE_PENALTY" to 0.5,
        "OPEN_AI_KEY" to "local-key",
        "ENABLE_PROMPT2_JSON_112" to 1L,
        "ENABLE_PROMPT3_JSON_112" to 1L,
        "ENABLE_GREETING_JSON" to 1L,
        "DEFAULT_PROMPT" to BASIC_PROMPT,
        "DEFAULT_BASIC_PROMPT" to BASIC_PROMPT,
        "GENERATED_CHARACTER_BASIC_PROMPT" to BASIC_PROMPT,
        "PROMPT_BODY" to BODY_PROMPT,
        "DEFAULT_BODY_PROMPT" to BODY_PROMPT,
        "GENERATED_CHARACTER_BODY_PROMPT" to BODY_PROMPT,
        "PROMPT_RULES" to "Never break character.",
        "PROMPT_RULES_SUBSCRIBED" to "Never break character.",
        "ADDITIONAL_GREETING_PROMPT" to "Greet %username warmly.",
        "ADDITIONAL_PROMPT_LANGUAGE" to " Answer in %language.",
        "ADDITIONAL_PROMPT_CONTINUE_CONVERSATION" to " Continue the conversation on your own.",
        "LANGUAGE_PROMPT" to " Answer in %language.",
    )

    /** The same bundled defaults, under the names some callers use. */
    val defaultValues: Map<String, Any> get() = defaults
    /**
     * Like defaultValues, both of these return the bundled map and never a fetched value.
     */
    val values: Map<String, Any> get() = defaults

    fun getConfig(): Map<String, Any> = defaults

    /**
     * Returns this same object, so callers that expect a getInstance-style accessor get the
     * singleton.
     */
    fun getInstance(): RemoteConfigManager = this

    /** Set by the Application, for the bundled JSON resources. */
    lateinit var context: Context

    /**
     * One Gson instance is shared by json() and getCostDailyReward.
     */
    private val gson = Gson()

    /**
     * A fetched 0 counts as unset, so a remote 0 can never take effect. For example, ENABLE_ADS
     * set to 0 remotely still reads as 2. getInstance throws IllegalStateException when Firebase
     * is not initialized, and that case also gives the default.
     */
    private fun long(key: String): Long = try {
        FirebaseRemoteConfig.getInstance().getLong(key).takeIf { it != 0L } ?: defaults[key] as Long
    } catch (e: IllegalStateException) {
        // Only IllegalStateException is caught here, so any other exception from the SDK reaches
        // the caller.
        defaults[key] as Long
    }

    /**
     * The same rule applies with 0.0. A remote SEXUAL_SCORE_LIMIT of 0.0 reads as the bundled 0.9.
     */
    private fun double(key: String): Double = try {
        FirebaseRemoteConfig.getInstance().getDouble(key).takeIf { it != 0.0 } ?: defaults[key] as Double
    } catch (e: IllegalStateException) {
        defaults[key] as Double
    }

    /**
     * A blank fetched string counts as unset. For example, a remote PROMPT_RULES of spaces reads
     * as "Never break character.".
     */
    private fun string(key: String): String = try {
        FirebaseRemoteConfig.getInstance().getString(key).takeIf { it.isNotBlank() } ?: defaults[key] as String
    } catch (e: IllegalStateException) {
        defaults[key] as String
    }

    /**
     * Parse exceptions and null parse results on the fetched text fall back to the bundled text.
     * That bundled text is parsed without a guard, so it must be valid JSON for the given type.
     */
    private fun <T> json(key: String, type: Class<T>): T =
        runCatching { gson.fromJson(string(key), type) }.getOrNull()
            ?: gson.fromJson(defaults[key] as String, type)

    /**
     * Only the value 2 turns this on, so the bundled value 1 gives false.
     */
    fun showConnectionDialog(): Boolean = long("SHOW_CONNECTION_DIALOG") == 2L
    /**
     * These getters hand back the raw Long, and the caller decides what each number means.
     */
    fun getTabVariant() = long("TAB_VARIANT")
    fun showGeneratorStrategy() = long("SHOW_GENERATOR_STRATEGY")
    fun streakResumeMode() = long("STREAK_RESUME_MODE")
    fun showStartingPaywall() = long("SHOW_STARTING_PAYWALL")
    val showPaywallFromNotification: Long get() = long("SHOW_PAYWALL_FROM_NOTIFICATION")
    fun createUserPaywallNav() = long("CREATE_USER_PAYWALL_NAV")
    fun showInterest() = long("SHOW_INTEREST")
    fun showSex() = long("SHOW_SEX")
    fun useMaleInApp() = long("USE_MALE_IN_APP")
    fun showGiftDialog() = long("SHOW_GIFT_DIALOG")
    fun enableAds() = long("ENABLE_ADS")
    fun getAbTestVariant() = long("AB_TEST_VARIANT")
    fun showMessageSnackBar() = long("SHOW_MESSAGE_SNACKBAR")
    fun paywallBtnBg() = long("PAYWALL_BTN_BG")
    fun paywallBtnText() = long("PAYWALL_BTN_TEXT")
    fun cancelableDailyRewardDialog() = long("CANCELABLE_DAILY_REWARD_DIALOG")
    fun timeSuperSale() = long("TIME_SUPER_SALE")

    /**
     * Without this JvmName, the property's getter would have the same JVM name as
     * getInitialCoinsCount() below and the two would clash.
     */
    @get:JvmName("initialCoinsCountValue")
    val initialCoinsCount: Long get() = long("INITIAL_COINS_COUNT")
    fun getInitialCoinsCount() = initialCoinsCount
    val weeklyBonus: Long get() = long("WEEKLY_BONUS")
    val monthlyBonus: Long get() = long("MONTHLY_BONUS")
    val threeMonthBonus: Long get() = long("THREE_MONTH_BONUS")
    val yearlyBonus: Long get() = long("YEARLY_BONUS")

    /** The coin cost of the given reward day (1-based); days past the list cost as the last one. */
    fun getCostDailyReward(day: Int): Long {
        // A remote list is used only when it parses and is non-empty. An empty array or bad JSON
        // falls back to the bundled [5, 10, 15, 20, 30].
        val costs = runCatching { gson.fromJson(string("COST_DAILY_REWARD"), LongArray::class.java) }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: gson.fromJson(defaults["COST_DAILY_REWARD"] as String, LongArray::class.java)
        // With the costs [5, 10, 15, 20, 30], day 1 maps to index 0 and costs 5, and day 3 costs
        // 15. Day 9 maps to index 8, which is clamped to 4 and costs 30. Day 0 or any negative day
        // is clamped to index 0 and costs 5.
        return costs[(day - 1).coerceIn(0, costs.size - 1)]
    }

    /**
     * This JvmName keeps the property getter from clashing with getPriceToOpenPhoto() on the JVM.
     */
    @get:JvmName("priceToOpenPhotoValue")
    val priceToOpenPhoto: Long get() = long("PRICE_TO_OPEN_PHOTO")
    val priceToOpenEpicHotPhoto: Long get() = long("PRICE_TO_OPEN_EPIC_HOT_PHOTO")
    fun getPriceToOpenPhoto() = priceToOpenPhoto
    fun getImagePrice() = long("IMAGE_PRICE")
    fun getFreeImageLevel() = long("FREE_IMAGE_LEVEL")
    fun getGalleryPreviewMode() = long("GALLERY_PREVIEW_MODE")
    /**
     * Both gallery price getters parse into the same model, and their bundled fallback is the same
     * prices list.
     */
    fun getGalleryPrices(): GalleryCustomPrices = json("GALLERY_PRICES", GalleryCustomPrices::class.java)
    fun getGalleryCustomPrice(): GalleryCustomPrices = json("GALLERY_CUSTOM_PRICE", GalleryCustomPrices::class.java)
    fun useCustomPrice() = long("USE_CUSTOM_GALLERY_PRICE")
    fun unlockedPremiumImagesCount() = long("UNLOCKED_PREMIUM_IMAGES_COUNT")
    fun getUnopenedCountMode() = long("UNOPENED_COUNT_MODE")
    fun canOpenExtraImage() = long("CAN_OPEN_EXTRA_IMAGE")
    fun isOpenExtraImage() = long("IS_OPEN_EXTRA_IMAGES")
    fun insertAllImagesToGallery() = long("INSERT_ALL_IMAGES_TO_GALLERY")
    fun sendFirstImageMessage() = long("SEND_FIRST_IMAGE_MESSAGE")
    fun sendLvlImage() = long("SEND_LVL_IMAGE")

    /**
     * The value is parsed as an IntArray, so a fetched list with a non-integer element fails to
     * parse and the bundled [1, 2, 3, 4, 5] is used.
     */
    fun getLevelSteps(): List<Int> = json("LEVEL_STEPS", IntArray::class.java).toList()
    fun getLevelProgressStep() = long("LEVEL_PROGRESS_STEP")
    fun getLevelExp() = long("LEVEL_EXP")
    fun getFirstMessageMode() = long("FIRST_MESSAGE_MODE")
    fun getStartEmojiMode() = long("START_EMOJI_MODE")
    fun getCharacterResultMode() = long("CHARACTER_RESULT_MODE")
    fun generatorBannerMode() = long("GENERATOR_BANNER_MODE")
    fun needToGoToProfileFromChats() = long("NEED_TO_GO_TO_PROFILE_FROM_CHATS")
    fun extraCharactersEnabled() = long("EXTRA_CHARACTERS_ENABLED")
    val showPaywallByPremiumMessageClick: Long get() = long("SHOW_PAYWALL_BY_PREMIUM_MESSAGE_CLICK")

    fun getCharactersVersion() = long("CHARACTERS_VERSION")
    fun femaleCollectionsVersion() = long("FEMALE_COLLECTIONS_VERSION")
    /**
     * The timing getters return the stored numbers as they are, with no unit conversion in this
     * object.
     */
    fun getOnlineDelay() = long("ONLINE_DELAY")
    fun offlineTime() = long("OFFLINE_TIME")
    fun getOnlineNotificationDelay() = long("ONLINE_NOTIFICATION_DELAY")
    fun getOnlineWindowMillis() = long("ONLINE_WINDOW_MILLIS")
    fun getExtraMessageNotificationDelay() = long("EXTRA_MESSAGE_NOTIFICATION_DELAY")

    /** The first in-app message delay, in seconds. */
    fun getInAppMessageDelay(): Long = json("IN_APP_MESSAGES_DELAY", InAppMessagesDelay::class.java).startDelay.toLong()

    fun getMaxSwipes() = long("MAX_SWIPES")
    fun refillAmount() = long("REFILL_AMOUNT")

    fun enableSexualScoreLimit() = long("ENABLE_SEXUAL_SCORE_LIMIT")
    /**
     * This is the only getter here that reads through double().
     */
    val sexualScoreLimit: Double get() = double("SEXUAL_SCORE_LIMIT")
    /**
     * The key is read through string(), so a blank fetched value gives the bundled default.
     * CharacterMessages puts "Bearer " in front of it before sending.
     */
    fun getOpenAiKey() = string("OPEN_AI_KEY")
    fun enablePrompt2Json() = long("ENABLE_PROMPT2_JSON_112")
    fun enablePrompt3Json() = long("ENABLE_PROMPT3_JSON_112")
    fun enableGreetingJson() = long("ENABLE_GREETING_JSON")
    /**
     * Every prompt getter reads through string(), so a blank fetched prompt falls back to the
     * bundled text above.
     */
    fun getDefaultPromptRemote() = string("DEFAULT_PROMPT")
    fun getDefaultBasicPrompt() = string("DEFAULT_BASIC_PROMPT")
    fun getGeneratedCharacterDefaultPrompt() = string("GENERATED_CHARACTER_BASIC_PROMPT")
    fun getPromptBody() = string("PROMPT_BODY")
    fun getDefaultBodyPrompt() = string("DEFAULT_BODY_PROMPT")
    fun getGeneratedCharacterBodyPrompt() = string("GENERATED_CHARACTER_BODY_PROMPT")
    fun getAdditionalGreetingPrompt() = string("ADDITIONAL_GREETING_PROMPT")
    fun getAdditionalPromptLanguage() = string("ADDITIONAL_PROMPT_LANGUAGE")
    fun getAdditionalPromptContinueConversation() = string("ADDITIONAL_PROMPT_CONTINUE_CONVERSATION")
    /**
     * This JvmName keeps the property getter from clashing with
     * getAdditionalPromptContinueConversation() on the JVM.
     */
    @get:JvmName("additionalPromptContinueConversationValue")
    val additionalPromptContinueConversation: String get() = getAdditionalPromptContinueConversation()
    fun getLanguagePrompt() = string("LANGUAGE_PROMPT")

    /** The text of a bundled raw resource (the fallback character lists). */
    fun getJson(resId: Int): String = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
    /**
     * This is the same as getJson. It throws UninitializedPropertyAccessException if context has
     * not been set yet.
     */
    fun getJsonFromResource(resId: Int) = getJson(resId)
}
