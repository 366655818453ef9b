/*
 * Opens a character's gallery in MainActivity's nav host and checks both kinds of photo row: one
 * she has not sent, and one opened for gems that then leads to its detail screen. The data goes in
 * through Koin: a user with 50 coins, the characters refreshed by CharacterRepository, and two
 * gallery items for the first character. Database writes and row binding finish asynchronously, so
 * until drains the main looper and polls before each check.
 */
package gallery

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.chat.model.GalleryItem
import app.generator.state.CharacterRepository
import app.generator.state.StoryDataSource
import app.repository.TooltipPreferencesImpl
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Her gallery in MainActivity's nav host (as the matches row's gallery icon opens it), built from the module App starts. */
@RunWith(RobolectricTestRunner::class)
class GalleryAppModuleTest {
    /**
     * Repositories and the database come from the same global Koin context the app uses.
     */
    private val koin = GlobalContext.get()

    /**
     * Runs up to 200 rounds with 10 ms sleeps, about two seconds. If check never holds it returns
     * silently, leaving the assertions to fail.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(10) }
    }

    @Test
    fun aPhotoSheSentOpensForGemsWithItsOpenButtonGivesHerExpAndOpensInDetail() {
        val users = koin.get<UserRepository>()
        val db = koin.get<AppDB>()
        val characters = koin.get<CharacterRepository>()
        // Alice is read back through the repository using the id of the first stored character,
        // after the refresh has filled the table.
        val alice = runBlocking {
            users.saveUser(User(1, "Max", 30, Gender.MALE, Gender.FEMALE, 0, 50, listOf(), "en", Prompt.PROMPT1))
            characters.refreshCharacters()
            characters.getCharacterById(db.characterDao().getAllCharacters().first().id)!!
        }
        // Items 1 and 2 differ in id, URL and one flag; item 1 is the one the test later expects
        // to be opened.
        runBlocking { koin.get<StoryDataSource>().insertGalleryImage(GalleryItem(1, alice.id,
            "https://media.example/characters/1/gallery/roleplay_1.webp", GalleryItem.GalleryCategory.ROLEPLAY, false, false, 30, true, false)) }
        runBlocking { koin.get<StoryDataSource>().insertGalleryImage(GalleryItem(2, alice.id,
            "https://media.example/characters/1/gallery/roleplay_2.webp", GalleryItem.GalleryCategory.ROLEPLAY, false, false, 30, false, false)) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = NavHostFragment.findNavController(activity.navHostFragment!!)
        // Waits until MainFragment is the start screen before navigating on top of it.
        until { activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment is MainFragment }
        nav.navigate(R.id.galleryFragment, bundleOf("character" to alice))
        lateinit var gallery: GalleryFragment
        // Waits until the gallery fragment has a view and two laid-out rows, and keeps a reference
        // to it.
        until { (activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as? GalleryFragment)
            ?.takeIf { it.view != null }?.also { gallery = it }?.binding?.rvGallery?.childCount == 2 }
        // The level source must be the tooltip preferences implementation.
        assertTrue(gallery.viewModel.levelSource is TooltipPreferencesImpl)

        // A photo she has not sent has no open button: a tap says so.
        val rows = gallery.binding.rvGallery
        // The sent row is found by its visible open button rather than by position; single fails
        // unless exactly one row shows the button.
        val sent = (0..1).single { rows.getChildAt(it).findViewById<View>(R.id.galleryItemBtnLayout).isShown }
        assertEquals(View.GONE, gallery.binding.galleryMessageLayout.visibility)
        // 1 - sent is the other row: 0 gives 1 and 1 gives 0.
        rows.getChildAt(1 - sent).findViewById<View>(R.id.galleryItemImage).performClick()
        assertEquals("She has not sent you this photo yet", (gallery.binding.galleryMessageLayout.getChildAt(0) as TextView).takeIf { it.isShown }?.text)

        val open = rows.getChildAt(sent).findViewById<View>(R.id.galleryItemBtnLayout)
        assertEquals(View.VISIBLE, open.visibility)
        open.performClick()
        // Waits for both writes: the photo marked as opened and her exp raised by 20.
        until { db.galleryDao().getGalleryById(1)!!.isOpened && db.characterDao().findById(alice.id)!!.exp == alice.exp + 20 }
        assertTrue(db.galleryDao().getGalleryById(1)!!.isOpened)
        // Worked example: 50 coins minus the item's 30 leaves 20.
        assertEquals(20, runBlocking { users.getUser() }.coins)
        assertEquals(alice.exp + 20, db.characterDao().findById(alice.id)!!.exp)

        // Tapping the image of the now-opened photo navigates to its detail screen instead of
        // showing a message.
        rows.getChildAt(sent).findViewById<View>(R.id.galleryItemImage).performClick()
        until { nav.currentDestination?.id == R.id.imageDetailFragment }
        assertEquals(R.id.imageDetailFragment, nav.currentDestination?.id)
    }
}
