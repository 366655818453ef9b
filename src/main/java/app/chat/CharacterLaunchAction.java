package app.chat;

import Ga.f_2;

import androidx.lifecycle.a0_2;

import com.garrobex.aidate.domain.enteties.Character;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.a_2;

public final class CharacterLaunchAction implements Function0 {
    public final ChatViewModel owner;
    public final Character character;
    public final va.l_2 onDone;
    public final Function0 onStart;
    public final Function0 onFailure;

    public CharacterLaunchAction(Character character, ChatViewModel chatViewModel, Function0 onStart, Function0 onFailure, va.l_2 onDone) {
        this.owner = chatViewModel;
        this.character = character;
        this.onDone = onDone;
        this.onStart = onStart;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        ChatViewModel chatViewModel = this.owner;
        a_2 viewModelScope = a0_2.b(chatViewModel);
        f_2.c(viewModelScope, null, null, new ImageMessageCoroutine(character, chatViewModel, null, onStart, onFailure, onDone), 3);
        return Unit.INSTANCE;
    }
}
