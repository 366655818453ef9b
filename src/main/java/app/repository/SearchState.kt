package app.repository

/** What the search tab's badge shows (CharacterRepositoryImpl.observeSearchState). */
enum class SearchState { NewMessage, NewCharacter, Searching }
