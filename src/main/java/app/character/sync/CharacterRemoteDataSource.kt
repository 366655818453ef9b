package app.character.sync

import app.chat.model.Sex
import com.garrobex.aidate.data.network.characters.models.CharacterDto
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/** The character catalogue in the remote document store: one collection per gender. */
class CharacterRemoteDataSource(private val firestore: FirebaseFirestore) {

    /** An unreachable store gives an empty list, so the caller falls back to the bundled one. */
    suspend fun getCharacters(sex: Sex): List<CharacterDto> = try {
        firestore.collection("${sex.name.lowercase()}_characters").get().await()
            .toObjects(CharacterDto::class.java)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
