/*
 * Runs GeneratorViewModel and SeaArtGeneratorRepositoryImpl together without any UI. It uses an
 * in-memory Room database, a BitmapProcessor that leaves bitmaps as they are, and an API client
 * aimed at the local server. The test fills the view model's character from the first UI config,
 * runs generate, and polls state until it is Loaded or Failed. It then saves through the
 * repository and reads the row back.
 */
package com.garrobex.aidate.presentation.generator

import android.graphics.Bitmap
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.generator.state.BitmapProcessor
import app.repository.SeaArtGeneratorRepositoryImpl
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.presentation.fragments.generator.GeneratorViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import seaart.SeaArtApi
import seaart.SeaArtStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GeneratorTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * process returns its input, and saveToCache returns a new empty temp PNG in the cache dir
     * without writing the bitmap. deleteFiles really removes the given paths.
     */
    private val files = object : BitmapProcessor {
        override fun process(src: Bitmap) = src
        override fun deleteFiles(files: List<String>) = files.forEach { File(it).delete() }
        override suspend fun saveToCache(image: Bitmap) = File.createTempFile("gen", ".png", context.cacheDir)
    }

    @Test
    fun choicesGenerateAndSaveTheCharacter() = runBlocking {
        val server = SeaArtStandIn()
        val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
        val repository = SeaArtGeneratorRepositoryImpl(db.characterDao(), context, SeaArtApi.create(server.url), files,
            FirebaseFirestore.getInstance())
        val viewModel = GeneratorViewModel(repository, files, context)
        // first() suspends until uiState emits once, which supplies the option lists that the
        // choices are taken from.
        val config = viewModel.uiState.first()
        viewModel.character.apply {
            // Ethnicity index 1 is expected to carry the asian prompt, which is checked against
            // the server's one recorded prompt.
            name = "Mia"; ethnicityPrompt = config.ethnicity[1].ethnicityPrompt; age = 25
            bodyTypePrompt = config.bodyType[1].bodyTypePrompt; hairColorPrompt = config.hairColor[0].hairColorPrompt
            relationshipPrompt = config.relationship[0].relationshipPrompt; occupation = config.occupation[0].occupationName
        }
        viewModel.generate()
        // Loops until the state is Loaded or Failed, idling the main looper every 100 ms so work
        // posted to the main thread can run.
        while (viewModel.state.value !is GeneratorViewModel.State.Loaded && viewModel.state.value !is GeneratorViewModel.State.Failed) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        // A Failed state ends the test with the state's text as the message.
        val loaded = viewModel.state.value as? GeneratorViewModel.State.Loaded ?: error(viewModel.state.value.toString())
        assertTrue(server.prompts.values.single().contains("asian"))
        val saved = repository.createCharacter(viewModel.character)
        val stored = db.characterDao().findById(saved.id)!!
        assertEquals("Mia" to 25, stored.name to stored.age)
        // The stored avatarUrl must equal the Loaded response's content. The occupation is
        // expected to be nurse, the first option's name.
        assertEquals(listOf("girlfriend", "nurse", loaded.response.content), listOf(stored.role, stored.occupation, stored.avatarUrl))
        server.stop()
    }
}
