/*
 * Sends a single argument to one of six behaviours chosen by type, with target cast at call time
 * to whatever that behaviour needs. The behaviours are a characters-with-galleries query on a
 * connection, a WorkInfo handler that forwards a finished character id, a plain no-argument call,
 * hiding the soft keyboard for a generator fragment's text field, launching avatar loading in a
 * view model's scope, and starting a language chooser in a settings fragment's lifecycle scope.
 * All the casts happen inside invoke, so a mismatched target or argument fails only when the
 * callback is run. Type 0 returns a list, type 2 returns whatever target returns, and every other
 * type returns Unit.
 */
package app.character.db

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.WorkInfo
import app.entity.CharacterEntity
import app.entity.GalleryEntity
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.pairing.SearchPairViewModel
import app.settings.GenerationCallback
import app.settings.LanguageChooserCoroutine
import app.settings.SettingsFragment
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character.NotificationStatus
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Single-argument callback shared by several call sites; [type] selects the behaviour
 * and [target] is the object it works on.
 */
class DispatchingLambda(
 @JvmField val target: Any?,
 @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * Any type above 4 falls through to the settings-language branch, so the numbering has to
     * match the target object passed in, or a cast will fail.
     */
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                // The target must be the CharacterDao_Impl. It supplies populateGalleries for the
                // second step and typeConvertors for notification status.
                val characterDao = target as app.character.db.CharacterDao_Impl
                val _connection = p as SQLiteConnection
                // This is the same unfiltered, unordered query as in CharacterListLambda, so every
                // character is returned with a gallery list.
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare("SELECT * FROM characters")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
                    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
                    val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt, "exp")
                    val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                    val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
                    val _columnIndexOfLastSeenOnline: Int = getColumnIndexOrThrow(_stmt, "lastSeenOnline")
                    val _columnIndexOfLikedStateFromUser: Int = getColumnIndexOrThrow(_stmt, "likedStateFromUser")
                    val _columnIndexOfLikedStateFromCharacter: Int = getColumnIndexOrThrow(_stmt, "likedStateFromCharacter")
                    val _columnIndexOfBaseGalleryUrl: Int = getColumnIndexOrThrow(_stmt, "baseGalleryUrl")
                    val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt, "interests")
                    val _columnIndexOfPrompt1: Int = getColumnIndexOrThrow(_stmt, "prompt1")
                    val _columnIndexOfPrompt2: Int = getColumnIndexOrThrow(_stmt, "prompt2")
                    val _columnIndexOfPrompt3: Int = getColumnIndexOrThrow(_stmt, "prompt3")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfGreatings: Int = getColumnIndexOrThrow(_stmt, "greatings")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfTimeWhenLiked: Int = getColumnIndexOrThrow(_stmt, "timeWhenLiked")
                    val _columnIndexOfNotificationStatus: Int = getColumnIndexOrThrow(_stmt, "notificationStatus")
                    val _columnIndexOfNumberOfMakeOnlineTimes: Int = getColumnIndexOrThrow(_stmt, "numberOfMakeOnlineTimes")
                    val _columnIndexOfOccupation: Int = getColumnIndexOrThrow(_stmt, "occupation")
                    val _columnIndexOfPersonality: Int = getColumnIndexOrThrow(_stmt, "personality")
                    // First pass collects the character ids so their galleries can be loaded in one go.
                    val _collectionGallery: LongSparseArray<MutableList<GalleryEntity>> = LongSparseArray<MutableList<app.entity.GalleryEntity>>()
                    // One empty list is stored per distinct id, kept as a Long key. For example,
                    // ids 3 and 7 give {3: [], 7: []} for populateGalleries to work on.
                    while (_stmt.step()) {
                        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                        if (!_collectionGallery.containsKey(_tmpKey)) {
                            _collectionGallery.put(_tmpKey, ArrayList<app.entity.GalleryEntity>())
                        }
                    }
                    // reset rewinds the statement so the second loop sees the rows again. Without
                    // it, the result would be empty.
                    _stmt.reset()
                    // populateGalleries has to run between the two passes, after all the keys
                    // exist and before the second loop reads the lists from the map.
                    characterDao.populateGalleries(_connection, _collectionGallery)
                    val _result: MutableList<CharacterWithGallery> = ArrayList<CharacterWithGallery>()
                    while (_stmt.step()) {
                        val _item: CharacterWithGallery
                        val _tmpCharacter: CharacterEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpAge: Int
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                        val _tmpGender: Sex
                        _tmpGender = app.character.db.CharacterDao_Impl.parseGender(_stmt.getText(_columnIndexOfGender))
                        val _tmpExp: Int
                        _tmpExp = _stmt.getLong(_columnIndexOfExp).toInt()
                        val _tmpRole: String
                        _tmpRole = _stmt.getText(_columnIndexOfRole)
                        val _tmpAvatarUrl: String
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                        val _tmpDescription: String
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpIsOnline: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
                        _tmpIsOnline = _tmp != 0
                        val _tmpLastSeenOnline: Long
                        _tmpLastSeenOnline = _stmt.getLong(_columnIndexOfLastSeenOnline)
                        val _tmpLikedStateFromUser: LikeStatus
                        _tmpLikedStateFromUser = app.character.db.CharacterDao_Impl.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromUser))
                        val _tmpLikedStateFromCharacter: LikeStatus
                        _tmpLikedStateFromCharacter = app.character.db.CharacterDao_Impl.parseLikeStatus(_stmt.getText(_columnIndexOfLikedStateFromCharacter))
                        val _tmpBaseGalleryUrl: String
                        _tmpBaseGalleryUrl = _stmt.getText(_columnIndexOfBaseGalleryUrl)
                        val _tmpInterests: String
                        _tmpInterests = _stmt.getText(_columnIndexOfInterests)
                        val _tmpPrompt1: String
                        _tmpPrompt1 = _stmt.getText(_columnIndexOfPrompt1)
                        val _tmpPrompt2: String
                        _tmpPrompt2 = _stmt.getText(_columnIndexOfPrompt2)
                        val _tmpPrompt3: String
                        _tmpPrompt3 = _stmt.getText(_columnIndexOfPrompt3)
                        val _tmpStatus: String
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        val _tmpGreatings: String
                        _tmpGreatings = _stmt.getText(_columnIndexOfGreatings)
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpTimeWhenLiked: Long
                        _tmpTimeWhenLiked = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                        val _tmpNotificationStatus: NotificationStatus
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfNotificationStatus)
                        // Notification status goes through the dao's typeConvertors instance, the
                        // same as in the character list queries.
                        _tmpNotificationStatus = characterDao.typeConvertors.toStatus(_tmp_1)
                        val _tmpNumberOfMakeOnlineTimes: Int
                        _tmpNumberOfMakeOnlineTimes = _stmt.getLong(_columnIndexOfNumberOfMakeOnlineTimes).toInt()
                        val _tmpOccupation: String
                        _tmpOccupation = _stmt.getText(_columnIndexOfOccupation)
                        val _tmpPersonality: String
                        _tmpPersonality = _stmt.getText(_columnIndexOfPersonality)
                        // Positional arguments must follow CharacterEntity's constructor order,
                        // and the three other mappings of this table must stay in step with it.
                        _tmpCharacter = CharacterEntity(_tmpId, _tmpName, _tmpAge, _tmpGender, _tmpExp, _tmpRole, _tmpAvatarUrl, _tmpDescription, _tmpIsOnline, _tmpLastSeenOnline, _tmpLikedStateFromUser, _tmpLikedStateFromCharacter, _tmpBaseGalleryUrl, _tmpInterests, _tmpPrompt1, _tmpPrompt2, _tmpPrompt3, _tmpStatus, _tmpGreatings, _tmpPriority, _tmpTimeWhenLiked, _tmpNotificationStatus, _tmpNumberOfMakeOnlineTimes, _tmpOccupation, _tmpPersonality)
                        val _tmpGalleryCollection: kotlin.collections.MutableList<app.entity.GalleryEntity>
                        val _key: Long
                        _key = _stmt.getLong(_columnIndexOfId)
                        // Every id from the first pass has an entry, so this lookup is expected to
                        // succeed. If the entry is missing, checkNotNull throws
                        // IllegalStateException and the whole query fails.
                        _tmpGalleryCollection = checkNotNull(_collectionGallery.get(_key))
                        // A character with no gallery rows is paired with its empty list, not
                        // null.
                        _item = CharacterWithGallery(_tmpCharacter, _tmpGalleryCollection)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement on both the normal and the
                    // exceptional exit.
                    _stmt.close()
                }
            }
            1 -> {
                // The argument is a nullable WorkInfo, and a null value simply returns Unit
                // without calling target.
                val result = p as WorkInfo?
                if (result != null) {
                    // Only a SUCCEEDED state is acted on. Running, enqueued, failed and cancelled
                    // updates are ignored.
                    if (result.state == WorkInfo.State.SUCCEEDED) {
                        // getInt returns the given default of 0 when the output has no
                        // "character_id" key, so 0 is treated as meaning no character was
                        // produced.
                        val id = result.outputData.getInt("character_id", 0)
                        if (id != 0) {
                            // When the remote result mode is 2, the id is dropped, and any other
                            // mode forwards it. For example, mode 1 with id 42 calls target(42),
                            // while mode 2 with id 42 does nothing.
                            if (RemoteConfigManager.getCharacterResultMode() != 2L) {
                                (target as (Int) -> Unit).invoke(id)
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                // The target must be a no-argument function. Its return value is passed straight
                // back as this callback's result.
                return (target as () -> Any?).invoke()
            }
            3 -> {
                // The Activity is used only to obtain the input method service.
                val activity = p as Activity
                val imm = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // The target must be the GeneratorNameEthnicityFragment. Its binding must be
                // non-null when this runs, or the !! below throws NullPointerException.
                val binding = (target as GeneratorNameEthnicityFragment).binding
                // Hiding uses the text field's window token, and the flag value 0 requests no
                // extra hide behaviour.
                imm.hideSoftInputFromWindow((binding!!.generatorEtNameEthnicity as TextView).windowToken, 0)
                return Unit
            }
            4 -> {
                val context = p as Context
                val viewModel = target as SearchPairViewModel
                // launch returns right away, and showAvatars runs later in viewModelScope, which
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.showAvatars(context) }
                return Unit
            }
            else -> {
                val callback = p as GenerationCallback
                Log.d("tag_lang", "lang click... 0")
                val fragment = target as SettingsFragment
                // A null profile or a null language becomes a non-null string through orEmpty
                // before it is passed to the chooser.
                val language = fragment.profile?.language.orEmpty()
                Log.d("tag_lang", "lang click... 1 (got user)")
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed, and this callback returns before the chooser
                // finishes.
                fragment.lifecycleScope.launch {
                    fragment.LanguageChooserCoroutine(
                        language,
                        callback
                    )
                }
                // Unit is returned at once, and any result reaches the caller only through the
                // GenerationCallback passed as the argument.
                return Unit
            }
        }
    }
}
