/*
 * Hands out built-in placeholder characters in a fixed rotation. Each getCharacter call reads the
 * name, intro and greeting strings and the avatar at the current position of five parallel lists.
 * It then advances that position, wrapping to the start, and builds a Character with fixed
 * defaults and a random negative id.
 */
package app.repository

import android.content.Context
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.generator.state.CharacterProvider
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import kotlin.random.Random

class DefaultCharacterProvider(
    private val context: Context
) : CharacterProvider {

    /**
     * The position is shared by all calls on this instance; it is the provider's only mutable
     * state and is never reset.
     */
    private var index: Int = 0

    /**
     * The size of this list drives the wrap-around, so the name, intro and greeting lists each
     * need at least as many entries.
     */
    private val avatarUrls = listOf(
        "https://media.example/new_graph/noname/noname1.webp",
        "https://media.example/new_graph/noname/noname2.webp",
        "https://media.example/new_graph/noname/noname3.webp",
        "https://media.example/new_graph/noname/noname4.webp",
        "https://media.example/new_graph/noname/noname5.webp"
    )

    private val nameIds: List<Int> = listOf(
        R.string.setting_character1_name_text,
        R.string.setting_character2_name_text,
        R.string.setting_character3_name_text,
        R.string.setting_character4_name_text,
        R.string.setting_character5_name_text
    )

    private val introIds: List<Int> = listOf(
        R.string.setting_character1_intro_text,
        R.string.setting_character2_intro_text,
        R.string.setting_character3_intro_text,
        R.string.setting_character4_intro_text,
        R.string.setting_character5_intro_text
    )

    private val greetingIds: List<Int> = listOf(
        R.string.setting_character1_greeting_text,
        R.string.setting_character2_greeting_text,
        R.string.setting_character3_greeting_text,
        R.string.setting_character4_greeting_text,
        R.string.setting_character5_greeting_text
    )

    override fun getCharacter(): Character {
        val name = context.getString(nameIds[index])
        val intro = context.getString(introIds[index])
        val greetingText = context.getString(greetingIds[index])
        val thumbnail = avatarUrls[index]

        // With five avatars the order runs 0, 1, 2, 3, 4 and back to 0, because at index 4 the
        // test 4 < 4 fails.
        index = if (index < avatarUrls.size - 1) index + 1 else 0

        return Character(
            id = Random.nextInt(-100, -2),
            name = name,
            age = 25,
            gender = Sex.FEMALE,
            exp = 0,
            role = "???",
            avatarUrl = thumbnail,
            description = intro,
            isOnline = true,
            lastSeenOnline = 0,
            likedStateFromUser = LikeStatus.UNKNOWN,
            likedStateFromCharacter = LikeStatus.UNKNOWN,
            baseGalleryUrl = "",
            interests = greetingText,
            prompt1 = "",
            prompt2 = "",
            prompt3 = "",
            status = "active",
            greatings = "",
            priority = 1,
            timeWhenLiked = 0,
            notificationStatus = Character.NotificationStatus.DEFAULT,
            numberOfMakeOnlineTimes = 0,
            occupation = "",
            personality = "",
            isGenerated = false,
            profileType = Character.ProfileType.GENERATOR
        )
    }
}
