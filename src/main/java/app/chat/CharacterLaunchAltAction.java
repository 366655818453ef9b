/*
 * Turns a no-argument callback into a coroutine launch. Invoking it starts an
 * ImageMessageDelayCoroutine in the owning ChatViewModel's viewModelScope with the character and
 * the three callbacks, then returns Unit without waiting for the launched work.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import com.garrobex.aidate.domain.enteties.Character;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CharacterLaunchAltAction implements Function0 {
    public final ChatViewModel owner;
    public final Function1 onDone;
    public final Character character;
    public final Function0 onStart;
    public final Function0 onFailure;

    public CharacterLaunchAltAction(Character character, ChatViewModel chatViewModel, Function0 onStart, Function0 onFailure, Function1 onDone) {
        this.owner = chatViewModel;
        this.onDone = onDone;
        this.character = character;
        this.onStart = onStart;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        ChatViewModel chatViewModel = this.owner;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(chatViewModel);
        // ImageMessageDelayCoroutine expects onDone before character (view model, onDone,
        // character, onStart, onFailure), which is not the order this constructor uses, so
        // swapping them here would mismatch the types. The launch is tied to viewModelScope and is
        // cancelled with the view model.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ImageMessageDelayCoroutine(chatViewModel, onDone, character, onStart, onFailure).invoke(continuation));
        return Unit.INSTANCE;
    }
}
