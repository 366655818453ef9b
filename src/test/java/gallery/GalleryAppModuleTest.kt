package gallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.model.GalleryItem
import app.generator.state.CharacterRepository
import app.generator.state.StoryDataSource
import app.repository.TooltipPreferencesImpl
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.gallery.GalleryAdapter
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gallery screen as the profile's gallery button opens it, built from the module App starts (no test definitions). */
@RunWith(RobolectricTestRunner::class)
class GalleryAppModuleTest {
    private val koin = GlobalContext.get()

    private fun until(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(10) }
    }

    @Test
    fun herGalleryShowsHerPhotosAndUnlocksOneForGems() {
        val users = koin.get<UserRepository>()
        val db = koin.get<AppDB>()
        val characters = koin.get<CharacterRepository>()
        val alice = runBlocking {
            users.saveUser(User(1, "Max", 30, Gender.MALE, Gender.FEMALE, 0, 50, listOf(), "en", Prompt.PROMPT1))
            characters.refreshCharacters()
            characters.getCharacterById(db.characterDao().getAllCharacters().first().id)!!
        }
        val photo = GalleryItem(1, alice.id, "https://media.example/characters/1/gallery/roleplay_1.webp",
            GalleryItem.GalleryCategory.ROLEPLAY, false, false, 30, true, false)
        runBlocking { koin.get<StoryDataSource>().insertGalleryImage(photo) }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GalleryFragment().apply { arguments = Bundle().apply { putParcelable("character", alice) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        until { fragment.binding.rvGallery.adapter != null }

        assertTrue(fragment.viewModel.levelSource is TooltipPreferencesImpl)
        val adapter = fragment.binding.rvGallery.adapter as GalleryAdapter
        assertTrue(adapter.itemCount >= 1)
        adapter.onOpenByCoins(30, 0, photo)
        until { db.galleryDao().getGalleryById(1)!!.isOpened }
        assertTrue(db.galleryDao().getGalleryById(1)!!.isOpened)
        assertEquals(20, runBlocking { users.getUser() }.coins)
    }
}
