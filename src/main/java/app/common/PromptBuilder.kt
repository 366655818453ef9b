/*
 * Assembles the chat system prompt for a character from remote config strings, with bundled
 * defaults as fallback. buildPrompt takes the basic and body texts from getBasicPrompt and
 * getBodyPrompt and puts optional user sentences between them. It then fills placeholders and
 * appends the rule text. Remote reads go through getRemoteString and getRemoteLong, so a blank
 * string or a zero number counts as unset.
 */
package app.common

import android.util.Log
import app.chat.model.CharacterFilter
import app.chat.model.Sex
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object PromptBuilder {
    val items = ArrayList<Any?>()

    /**
     * Fills only %language; any other placeholder in the language prompt is left as it is.
     */
    fun formatLanguage(user: CharacterFilter) = RemoteConfigManager.getLanguagePrompt().replace(
        "%language", user.language,
        ignoreCase = false
    )

    fun buildPrompt(
        character: Character,
        user: CharacterFilter,
        withRules: Boolean,
        subscribed: Boolean,
    ): String {
        var prompt: String = getBasicPrompt(character)

        // A name equal to Lover, or a blank one, counts as unset, and the name sentence is
        // skipped.
        val notDefaultUsername = user.name.takeIf {
            it != "Lover" && it.isNotBlank()
        }
        val setSex = user.sex.takeIf {
            it != Sex.OTHER
        }
        prompt = buildString {
            append(prompt)
            notDefaultUsername?.let { append("My name is %username. ") }
            setSex?.let { append("I am %gender. ") }
            append(getBodyPrompt(character))
        }

        // Placeholders are filled before the rules are appended, so any placeholder in the rule
        // text stays as it is and escapes the percent-word filter.
        prompt = fillPlaceholders(prompt, character, user)

        Log.d("prompt_tag", "basic prompt $prompt")

        var rules = ""
        if (withRules) {
            rules = if (subscribed) {
                getRemoteString("PROMPT_RULES_SUBSCRIBED")
            } else {
                getRemoteString("PROMPT_RULES")
            }
            prompt += rules
        }

        return prompt
    }

    fun getBasicPrompt(character: Character): String {
        if (character.isGenerated) {
            return getRemoteString("GENERATED_CHARACTER_BASIC_PROMPT")
        } else {
            // Only a flag value of exactly 2 lets the character's own prompt2 win; any other
            // value, or a blank prompt2, gives the default basic prompt.
            val promptTest = getRemoteLong("ENABLE_PROMPT2_JSON_112")
            return if (promptTest == 2L) {
                character.prompt2.takeIf { it.isNotBlank() } ?: RemoteConfigManager.getDefaultBasicPrompt()
            } else RemoteConfigManager.getDefaultBasicPrompt()
        }
    }

    fun getBodyPrompt(character: Character): String {
        if (character.isGenerated) {
            return getRemoteString("GENERATED_CHARACTER_BODY_PROMPT")
        } else {
            // Same selection as the basic prompt, driven by its own flag and by prompt3.
            val promptTest = getRemoteLong("ENABLE_PROMPT3_JSON_112")
            return if (promptTest == 2L) {
                character.prompt3.takeIf { it.isNotBlank() } ?: RemoteConfigManager.getDefaultBodyPrompt()
            } else RemoteConfigManager.getDefaultBodyPrompt()
        }
    }

    // Remote value, falling back to the bundled default when blank or when remote config is unavailable
    private fun getRemoteString(key: String): String = try {
        FirebaseRemoteConfig.getInstance().getString(key).takeIf { it.isNotBlank() } ?: RemoteConfigManager.defaults[key] as String
    } catch (e: IllegalStateException) {
        RemoteConfigManager.defaults[key] as String
    }

    // Remote value, falling back to the bundled default when zero or when remote config is unavailable
    private fun getRemoteLong(key: String): Long = try {
        FirebaseRemoteConfig.getInstance().getLong(key).takeIf { it != 0L } ?: RemoteConfigManager.defaults[key] as Long
    } catch (e: IllegalStateException) {
        RemoteConfigManager.defaults[key] as Long
    }

    fun fillPlaceholders(prompt: String, character: Character, user: CharacterFilter): String {
        val filled = prompt
            .replace("%girlname", character.name, ignoreCase = false)
            .replace("%role", character.role, ignoreCase = false)
            .replace("%username", user.name, ignoreCase = false)
            .replace("%gender", user.sex.name, ignoreCase = false)
            .replace("%language", user.language, ignoreCase = false)
            .replace("%occupation", character.occupation, ignoreCase = false)
            .replace("%personality", character.personality, ignoreCase = false)
            .replace("%hobbies", character.interests, ignoreCase = false)

        return filled.split(" ").filter {
            !it.contains('%')
        }.joinToString(" ")
    }
}
