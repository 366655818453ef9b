/*
 * Drives the real MainActivity under Robolectric and checks the chat screen through the app's own
 * AppDB from the Koin GlobalContext. The app's OpenAI requests are sent to a local
 * ChatCompletionsServer, whose address goes in through the aidate.openai.url system property.
 * Setup stores one user and one liked character with id 5, so each test reaches her chat by
 * tapping the first row of the matches tab. Replies arrive over HTTP on other threads while
 * Robolectric's main looper stays paused, so idle alternates advancing the looper with real sleeps
 * until a condition holds. The assertion after each wait catches a timeout.
 */
package app.chat

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat.model.LikeStatus
import app.chat.model.Prompt
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.entity.GalleryEntity
import app.entity.UserEntity
import app.matches.MatchesListFragment
import com.garrobex.aidate.App
import com.garrobex.aidate.R
import androidx.core.os.bundleOf
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.chat.LevelUpDialog
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.openai.ChatCompletionsServer

/** The chat as a user reaches it: the matches tab, a tap on a match's row, the chat answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private lateinit var server: HttpServer
    /**
     * A getter, not a stored value, so each use resolves AppDB from the Koin GlobalContext current
     * at that moment.
     */
    private val db get() = GlobalContext.get().get<AppDB>()
    /**
     * Character 5's stored messages in time order. The DAO's own order is not relied on, so each
     * comparison sorts by date first.
     */
    private val history get() = db.chatHistoryDao().getMessages(5).sortedBy { it.date }

    @Before
    fun start() {
        // Only the chat's own messages: the in-app message MainActivity schedules on resume waits
        // in the test WorkManager (its delay is never met) instead of landing in this chat.
        val app = ApplicationProvider.getApplicationContext<App>()
        // Swaps in the test WorkManager but keeps the app's worker factory, so the app's workers
        // can still be built. SynchronousExecutor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // Granted up front so that permission checks for posting notifications pass in this run.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server = ChatCompletionsServer.start()
        // Points the app's OpenAI requests at the local server, on whatever port start() bound.
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        // The 100 is the balance the gallery tests spend from: opening the 30-coin image leaves
        // 70, and the 500-coin image stays out of reach.
        db.userDao().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 100, listOf("music"), "English", Prompt.PROMPT3))
        // Anna's id 5 is the id that history, setAnna and the work name CloseChatMessageWorker5
        // rely on.
        db.characterDao().insertCharacter(CharacterEntity(5, "Anna", 23, Sex.FEMALE, 0, "artist", "", "", true, 0L, LikeStatus.LIKED,
            LikeStatus.LIKED, "", "art", "", "", "", "", "hi", 1, 1L, Character.NotificationStatus.DEFAULT, 0, "painter", "kind"))
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Polls up to 300 rounds. Each round advances the paused main looper by 20 ms of looper time,
     * checks until(), then sleeps 20 ms of real time so IO threads can progress. It returns as
     * soon as until() holds; otherwise it falls through after at least 6 s and leaves the next
     * assertion to fail. So idle { true } advances the looper once by 20 ms and returns.
     */
    private fun idle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private lateinit var activity: MainActivity
    /**
     * The fragment on top of the activity's nav host; callers test its type to see which screen is
     * showing.
     */
    private fun current() = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment

    /** MainActivity, its matches tab, and the first row of [list] (new matches or chats) once shown. */
    private fun firstRow(list: (MatchesListFragment) -> RecyclerView): View {
        // setup() runs the full create, start and resume lifecycle. Each call builds a new
        // MainActivity, so each firstRow starts from a fresh activity and tab.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { current() is MainFragment }
        val main = current() as MainFragment
        // The second tab leads to the matches tab. The wait below is for its fragment to be
        // committed into fragment_container.
        main.navigation.binding.secondTabContainer.performClick()
        idle { main.childFragmentManager.findFragmentById(R.id.fragment_container) is MatchesListFragment }
        val rows = list(main.childFragmentManager.findFragmentById(R.id.fragment_container) as MatchesListFragment)
        // The list's data loads asynchronously, so the wait is for a first child view to be laid
        // out.
        idle { rows.childCount > 0 }
        return rows.getChildAt(0)
    }

    private fun openChat(list: (MatchesListFragment) -> RecyclerView): ChatFragment {
        // With one character stored, row 0 is Anna in either list.
        firstRow(list).performClick()
        idle { current() is ChatFragment }
        return current() as ChatFragment
    }

    /**
     * itemList is the chat's message RecyclerView; binding is nullable on the fragment, hence the
     * !!.
     */
    private val ChatFragment.list get() = binding!!.itemList

    /** The texts the chat's rows show, top to bottom. */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { texts(getChildAt(it)) }

    /**
     * Collects visible, non-blank TextView texts depth first, so a bubble's hidden or empty labels
     * do not count, and a hidden view drops its whole subtree. Only attached children are walked,
     * so rows scrolled off screen are missing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aChatRowOpensThatCharactersChatWithItsHistory() {
        // A stored message gives Anna a chat, which puts her in rvMatchesGirlsCard rather than the
        // recommended list.
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        assertEquals("Anna", chat.binding!!.tvNameChat.text.toString())
        // The history loads after the fragment is shown, so the wait is on the rendered texts.
        idle { chat.list.texts().contains("Hello Max") }
        assertEquals(listOf("Hello Max"), chat.list.texts())
        // Shown, her unread message is stored read (the matches row's count and the tab badge clear).
        assertEquals(true, history.single().isMessageRead)
    }

    /**
     * The nav controller's current destination id, or null while there is none.
     */
    private fun destination() = NavHostFragment.findNavController(activity.navHostFragment!!).currentDestination?.id

    @Test
    fun aChatRowsGalleryIconOpensHerGalleryAndHerAvatarHerProfileByRemoteSetting() {
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        firstRow { it.binding!!.rvMatchesGirlsCard }.findViewById<View>(R.id.itemMatchesGallery).performClick()
        idle { destination() == R.id.galleryFragment }
        assertEquals(R.id.galleryFragment, destination())

        // With GO_TO_PROFILE_FROM_CHATS at 2, the avatar tap is expected to reach
        // aboutCardFragment.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("GO_TO_PROFILE_FROM_CHATS" to 2L))
        // firstRow builds a new MainActivity, so this tap goes through a fresh matches tab after
        // the setting is in place.
        firstRow { it.binding!!.rvMatchesGirlsCard }.findViewById<View>(R.id.itemMatchesImage).performClick()
        idle { destination() == R.id.aboutCardFragment }
        assertEquals(R.id.aboutCardFragment, destination())
    }

    @Test
    fun aNewMatchGreetsAndATypedMessageGetsTheRepliesAsBubbles() {
        // With no stored history she is a new match in the recommended list. Opening her chat
        // makes her send a greeting, the one stored row awaited below.
        val chat = openChat { it.binding!!.rvMatchesRecommended }
        idle { history.isNotEmpty() }
        assertEquals(listOf(false), history.map { it.sentByUser })

        // The reply is expected split at <split> into two bubbles, with " 😊" after the last part.
        chat.binding!!.searchInput.setText("Hi<split>How are you?")
        // coverImage acts as the send button.
        chat.binding!!.coverImage.performClick()
        idle { chat.list.texts().contains("How are you? 😊") }
        assertEquals(listOf("Hi", "How are you? 😊"), chat.list.texts().takeLast(2))
        // Greeting, the user's message, then the two reply bubbles, each stored as its own row.
        assertEquals(listOf(false, true, false, false), history.map { it.sentByUser })
    }

    /** Opens the popup of the chat's message at [position] and taps [button] in it. */
    private fun ChatFragment.popup(position: Int, button: Int) {
        // Finds the row by adapter position through the layout manager, not by child index. It
        // throws if that position is not laid out.
        list.layoutManager!!.findViewByPosition(position)!!.findViewById<View>(R.id.txt_message).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        // One looper step so the tap's effects begin.
        idle { true }
    }

    @Test
    fun theMessagePopupLovesAMessageAndItsReportDialogDeletesIt() {
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount > 0 }
        // Position 0 is her only message.
        chat.popup(0, R.id.btn_love)
        idle { history.single().emojiMessageCharacter == Reaction.LOVED }
        assertEquals(Reaction.LOVED, history.single().emojiMessageCharacter)

        chat.popup(0, R.id.btn_block)
        // The block button opens a report AlertDialog, and its negative button is the one that
        // deletes.
        idle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Waits on both the store and the adapter, since they update at different times.
        idle { history.isEmpty() && chat.list.childCount == 0 }
        assertEquals(0, history.size)
        // itemCount checks the adapter's list itself, not only the laid-out rows.
        assertEquals(0, chat.list.adapter!!.itemCount)
    }

    @Test
    fun afterAnErrorReplyTheReportDialogStillDeletes() {
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount == 1 }
        // "#error" makes the server fail. The view model then adds an error reply from her, so
        // history grows to three: greeting, user text and error.
        chat.binding!!.searchInput.setText("Tell me a secret #error")
        chat.binding!!.coverImage.performClick()
        idle { history.size == 3 && chat.adapter.itemCount == 3 }
        // Her error text is read from the store, since its wording comes from the app.
        val error = history.last().message
        // Position 2 is the error reply, the last of the three rows.
        chat.popup(2, R.id.btn_block)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The adapter diffs the new list off the main thread, so the rows change after the store.
        idle { history.size == 2 && !chat.list.texts().contains(error) }
        // Only the error reply is gone; the user message that caused it stays.
        assertEquals(listOf("Hello Max", "Tell me a secret #error"), history.map { it.message })
        assertEquals(false, chat.list.texts().contains(error))
    }

    @Test
    fun anOfflineCharacterCannotBeWrittenTo() {
        // Offline with lastSeenOnline set to now, so her offline time starts with the test.
        setAnna { it.copy(isOnline = false, lastSeenOnline = System.currentTimeMillis()) }
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount == 1 }
        chat.binding!!.searchInput.setText("Are you there?")
        chat.binding!!.coverImage.performClick()
        idle { true }
        // Sending to her shows the offline panel instead: send is disabled and dimmed to half
        // alpha, and nothing is stored.
        assertEquals(View.VISIBLE, chat.binding!!.progressPanel.visibility)
        assertEquals(false, chat.binding!!.coverImage.isEnabled)
        assertEquals(0.5f, chat.binding!!.coverImage.alpha)
        assertEquals(listOf("Hello Max"), history.map { it.message })

        // The rewarded ad is not watched (no ad here): she stays offline. "Free" brings her back.
        chat.binding!!.btnBackMakeOnlineReward.performClick()
        idle { true }
        assertEquals(View.VISIBLE, chat.binding!!.progressPanel.visibility)
        chat.binding!!.btnBackMakeOnlineFree.performClick()
        // The wait is on the stored online flag, which the free button sets.
        idle { db.characterDao().findById(5)!!.isOnline }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(chat.binding!!.progressPanel.visibility, chat.binding!!.footerPanel.visibility))
        // The free restore is counted once on her record.
        assertEquals(1, db.characterDao().findById(5)!!.numberOfMakeOnlineTimes)
    }

    @Test
    fun herOfflineCountdownEndsWithHerOnlineAndPremiumOpensTheOfflinePaywall() {
        setAnna { it.copy(isOnline = false, lastSeenOnline = System.currentTimeMillis()) }
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        // Waits until the offline panel's title is filled before moving time.
        idle { chat.binding!!.titleText.text.isNotEmpty() }
        // Moves the main looper's clock ten minutes ahead so its posted callbacks run; her
        // countdown is expected to have ended by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        idle { db.characterDao().findById(5)!!.isOnline }
        assertEquals(View.GONE, chat.binding!!.progressPanel.visibility)

        // She is made offline again, and the chat is opened by navigating straight to chatFragment
        // with her Character in the bundle, without the matches tab.
        setAnna { it.copy(isOnline = false, lastSeenOnline = System.currentTimeMillis()) }
        NavHostFragment.findNavController(activity.navHostFragment!!).navigate(R.id.chatFragment, bundleOf("character" to db.characterDao().findById(5)!!.toCharacter()))
        idle { (current() as? ChatFragment)?.binding?.progressPanel?.visibility == View.VISIBLE }
        (current() as ChatFragment).binding!!.btnPremiumResumeChat.performClick()
        // Premium on the offline panel leads to the paywall.
        idle { destination() == R.id.startPaywallFragment }
        assertEquals(R.id.startPaywallFragment, destination())
    }

    @Test
    fun theHeadersGalleryIconOpensHerGalleryAndItsBackArrowLeavesTheChat() {
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        // ivGalleryChat is the gallery icon in the chat's header.
        openChat { it.binding!!.rvMatchesGirlsCard }.binding!!.ivGalleryChat.performClick()
        idle { destination() == R.id.galleryFragment }
        assertEquals(R.id.galleryFragment, destination())

        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the chat, whose binding can be null until its view is created again.
        idle { (current() as? ChatFragment)?.binding != null }
        (current() as ChatFragment).binding!!.previousScreenChat.performClick()
        // previousScreenChat is the back arrow; it returns to the main screen.
        idle { current() is MainFragment }
        assertEquals(R.id.mainFragment, destination())
    }

    /**
     * Reads Anna, changes a copy and stores it back. This relies on insertCharacter replacing the
     * row with the same id.
     */
    private fun setAnna(change: (CharacterEntity) -> CharacterEntity) =
        db.characterDao().insertCharacter(change(db.characterDao().findById(5)!!))

    /** Each reply adds her level step of exp (20); a level is LEVEL_EXP (100) wide on every screen. */
    @Test
    fun messagesRaiseHerLevelAndALevelStepShowsTheLevelUpDialog() {
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount == 1 }
        // Counts each LevelUpDialog shown so far in the test, open or not.
        fun levelUps() = ShadowDialog.getShownDialogs().count { it is LevelUpDialog }
        // Sends one message and waits until both the stored exp and the progress bar reach the
        // expected values.
        fun send(text: String, exp: Int, progress: Int) {
            chat.binding!!.searchInput.setText(text)
            chat.binding!!.coverImage.performClick()
            idle { db.characterDao().findById(5)!!.exp == exp && chat.binding!!.progressBar.progress == progress }
        }
        send("Hi", 20, 20)
        // After one reply: level 1, a bar 100 wide and no dialog yet.
        assertEquals(listOf("1", 100, 0), listOf(chat.binding!!.secondaryLabel.text.toString(), chat.binding!!.progressBar.max, levelUps()))
        // Exp goes 40, 60, 80, 100, and the bar shows exp % 100, so at 100 it wraps to 0.
        listOf(40, 60, 80, 100).forEach { send("And $it?", it, it % 100) }
        idle { levelUps() == 1 }
        // Crossing 100 gives level 2, an empty bar and exactly one dialog.
        assertEquals(listOf("2", 0, 1), listOf(chat.binding!!.secondaryLabel.text.toString(), chat.binding!!.progressBar.progress, levelUps()))

        // Her matches row shows the same level.
        val row = firstRow { it.binding!!.rvMatchesGirlsCard }
        // The row comes from a new MainActivity, so the level is read from the store.
        assertEquals("2", row.findViewById<TextView>(R.id.itemMatchesLevel).text.toString())
    }

    @Test
    fun leavingAnOfflineCharactersChatSchedulesHerFollowUpAndReturningCancelsIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // States of all work under her unique name, which ends in her id 5; empty when there is
        // none.
        fun followUp() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CloseChatMessageWorker5").get().map { it.state }
        setAnna { it.copy(isOnline = false, lastSeenOnline = System.currentTimeMillis()) }
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        openChat { it.binding!!.rvMatchesGirlsCard }
        // Leaving the chat of an offline character enqueues the work.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { current() is MainFragment }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), followUp())

        // Reopening the chat cancels the pending work.
        NavHostFragment.findNavController(activity.navHostFragment!!).navigate(R.id.chatFragment, bundleOf("character" to db.characterDao().findById(5)!!.toCharacter()))
        idle { followUp() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), followUp())
        // Cancelling leaves her stored record in place.
        assertEquals("Anna", db.characterDao().findById(5)!!.name)

        // Leaving again replaces the cancelled work (its observer then sees no work info).
        activity.onBackPressedDispatcher.onBackPressed()
        idle { current() is MainFragment }
        // A single ENQUEUED entry shows the cancelled work was replaced, not joined by a second
        // one.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), followUp())
    }

    @Test
    fun openingAChatImageSpendsItsPriceAndWithoutEnoughCoinsItStaysLocked() {
        // Image 1 costs 30 and image 2 costs 500, so with 100 coins only the first can open.
        listOf(1 to 30, 2 to 500).forEach { (id, price) ->
            db.galleryDao().insertCharacter(GalleryEntity(id, 5, "http://127.0.0.1/$id.jpg", "ROLEPLAY", false, false, price, true))
            // Each message carries its image's id and is dated by that id, so row 0 holds image 1
            // and row 1 holds image 2.
            db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, id.toLong(), "", false, false, id, emojiMessageCharacter = Reaction.UNKNOWN))
        }
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount == 2 }
        fun open(row: Int) {
            chat.list.getChildAt(row).findViewById<View>(R.id.constraint_image_gallery_open).performClick()
            idle { true }
        }
        open(0)
        // The view model's item flips to opened once the purchase completes.
        idle { chat.viewModel.messages[0].galleryItem!!.isOpened }
        // 100 - 30 = 70.
        assertEquals(70, db.userDao().getAll().single().coins)
        assertEquals(true, db.galleryDao().getGalleryById(1)!!.isOpened)

        open(1)
        // 500 is more than the 70 left, so the coins stay and nothing opens.
        assertEquals(70, db.userDao().getAll().single().coins)
        assertEquals(false, db.galleryDao().getGalleryById(2)!!.isOpened)
        assertEquals(false, chat.viewModel.messages[1].galleryItem!!.isOpened)
    }

    @Test
    fun aChatImageOpenedWithCoinsShowsClearAndATapShowsItFullScreen() {
        // One image priced 30 for her, and a message that points at it.
        db.galleryDao().insertCharacter(GalleryEntity(1, 5, "http://127.0.0.1/1.jpg", "ROLEPLAY", false, false, 30, true))
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "", false, false, 1, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        idle { chat.list.childCount == 1 }
        chat.list.getChildAt(0).findViewById<View>(R.id.constraint_image_gallery_open).performClick()
        // Opened, the row is bound again: the clear image with its "more" label.
        idle { chat.list.getChildAt(0)?.findViewById<View>(R.id.txt_anim)?.visibility == View.VISIBLE }
        // 30 spent from 100.
        assertEquals(70, db.userDao().getAll().single().coins)

        // A tap on the opened image shows it full size in a dialog.
        chat.list.getChildAt(0).findViewById<View>(R.id.img_post_layout).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogImage)?.isShown)
    }

    @Test
    fun aHotReplyInTheMiddleOfALevelSendsHerNextGalleryImageLocked() {
        // Her only gallery entry, id 3 priced 30, which a hot reply is expected to send.
        db.galleryDao().insertCharacter(GalleryEntity(3, 5, "http://127.0.0.1/3.jpg", "ROLEPLAY", false, false, 30, false))
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(5, 1L, "Hello Max", false, false, emojiMessageCharacter = Reaction.UNKNOWN))
        val chat = openChat { it.binding!!.rvMatchesGirlsCard }
        // Exp 10 puts her in the middle of a level 100 wide. The change is made after the chat
        // opened, so the wait is for the view model to see it.
        setAnna { it.copy(exp = 10, baseGalleryUrl = "http://127.0.0.1/g/") }
        idle { chat.viewModel.character.exp == 10 }
        // "<hot>" in the text is expected to make her reply a hot one.
        chat.binding!!.searchInput.setText("Look<hot>")
        chat.binding!!.coverImage.performClick()
        idle { history.any { it.galleryImageId == 3 } && chat.adapter.itemCount == 4 }
        // Greeting, user text, reply, then the image message; only the last row points to image 3,
        // and the others carry -1.
        assertEquals(listOf(-1, -1, -1, 3), history.map { it.galleryImageId })
        assertEquals(false, chat.viewModel.messages.last().galleryItem!!.isOpened)
        // The adapter's list carries the image too, not only the view model.
        assertEquals(3, chat.adapter.currentList.last().galleryItem!!.galleryId)
    }
}
