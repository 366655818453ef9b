package app.language

/**
 * The short list of chat languages the settings chooser offers first: English names (as the user's
 * profile stores them) and, index for index, the same names behind their flag emoji.
 */
object LanguageFlags {
    private val flags = listOf(
        "English" to "🇬🇧", "Spanish" to "🇪🇸", "French" to "🇫🇷", "German" to "🇩🇪",
        "Italian" to "🇮🇹", "Portuguese" to "🇵🇹", "Russian" to "🇷🇺", "Japanese" to "🇯🇵",
    )

    fun languageNames(): List<String> = flags.map { it.first }

    fun flagImageIds(): ArrayList<String> = ArrayList(flags.map { "${it.second} ${it.first}" })
}
