package app.chat.model

/**
 * The user's profile as the onboarding fills it in and the store keeps it: own name and sex, the
 * gender of the characters wanted, and the chat settings. Every field has a default, so Firestore
 * can build it from a document.
 */
data class CharacterFilter(
    val id: Int = 1,
    val name: String = "",
    val age: Int = 0,
    val gender: Sex = Sex.FEMALE,
    val interestedGender: Sex = Sex.FEMALE,
    val experience: Int = 0,
    val coins: Int = 0,
    val interests: List<String> = emptyList(),
    val language: String = "English",
    val prompt: Prompt = Prompt.PROMPT1,
    val sex: Sex = Sex.OTHER,
)
