package app.chat

/** What the chat screen shows: idle, or an update (NormalUpdate, NewLevelUpdate) to render. */
interface ChatUiState

interface ChatUpdate : ChatUiState

object ChatIdleState : ChatUiState
