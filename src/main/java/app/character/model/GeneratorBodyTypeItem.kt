package app.character.model

// простая модель Body type для фото + промпта
data class GeneratorBodyTypeItem(
    val imageRes: Int,
    val text: String?,
    val textForPrompt: String,
    val prompt: String
)
