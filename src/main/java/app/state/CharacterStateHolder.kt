package app.state

import androidx.lifecycle.MutableLiveData
import app.entity.CharacterEntity

/**
 * Holds the shown character (an older screen's view model): ChatSessionDispatchAction kind 4 posts
 * her online once her online worker has succeeded.
 */
interface CharacterStateHolder {
    val characterState: MutableLiveData<CharacterEntity?>
}
