package app.character.model

// простая модель для хобби ui
data class ItemHobbiesGenerator(var isChecked: Boolean, val title: String, val prompt: String) {
    /**
     * Items built from title and prompt alone always start unchecked.
     */
    constructor(title: String, prompt: String): this(false, title, prompt)
}
