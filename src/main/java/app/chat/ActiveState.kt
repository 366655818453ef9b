package app.chat

/** The chat while it is busy (ChatFragmentTask2 shows its send-message tooltip only otherwise). */
object ActiveState : ChatUiState
