/*
 * Builds the text prompts sent for a chat with a character and picks localized error replies. Each
 * prompt is put together from pieces chosen by remote config flags or stored on the character. It
 * then passes through replacePromptVars, which fills the % placeholders from character and user
 * fields and drops any placeholder left over. The error list is filled from string resources on
 * first use and kept for later calls.
 */
package com.garrobex.aidate.presentation.utils

import android.content.Context
import android.util.Log
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.User
import kotlin.random.Random

object MessageUtils {

    /**
     * Placeholder tokens that remote or stored prompt text may contain; replacePromptVars swaps
     * each one for a character or user field.
     */
    private const val GENDER = "%gender"
    private const val OCCUPATION = "%occupation"
    private const val LANGUAGE = "%language"
    private const val PERSONALITY = "%personality"
    private const val HOBBIES = "%hobbies"
    private const val USER_NAME_VAR = "%username"
    private const val GIRL_NAME_VAR = "%girlname"
    private const val ROLE_VAR = "%role"

    /**
     * A user whose name equals this value gets no name sentence in the prompt.
     */
    private const val DEFAULT_USER_NAME = "Lover"

    private val listOfFarewellMessages = mutableListOf<String>()
    private val listOfNewLevelMessages = mutableListOf<String>()
    private val listOfErrorMessages = mutableListOf<String>()

    /**
     * Generated characters always take the remote generated prompt. Other characters use their own
     * prompt2 only when the flag equals 2 and the text is not blank; otherwise they fall back to
     * the remote default.
     */
    private fun getCharacterBasicPrompt(character: Character) = if (character.isGenerated) {
        RemoteConfigManager.getGeneratedCharacterDefaultPrompt()
    } else {
        if (RemoteConfigManager.enablePrompt2Json() == 2L) {
            character.prompt2.ifBlank { RemoteConfigManager.getDefaultPromptRemote() }
        } else {
            RemoteConfigManager.getDefaultPromptRemote()
        }
    }

    /**
     * Applies the same flag-then-blank fallback to the character's greeting text.
     */
    private fun getGreetingPrompt(character: Character) = if (RemoteConfigManager.enableGreetingJson() == 2L) {
        character.greatings.ifBlank { RemoteConfigManager.getAdditionalGreetingPrompt() }
    } else {
        RemoteConfigManager.getAdditionalGreetingPrompt()
    }

    private fun getPromptBody(character: Character) = if (character.isGenerated) {
        RemoteConfigManager.getGeneratedCharacterBodyPrompt()
    } else {
        if (RemoteConfigManager.enablePrompt3Json() == 2L) {
            character.prompt3.ifBlank { RemoteConfigManager.getPromptBody() }
        } else {
            RemoteConfigManager.getPromptBody()
        }
    }

    /**
     * Plain replacement runs first. The text is then split on single spaces and every token
     * starting with % is removed, so a placeholder with no matching field disappears. A token such
     * as "%foo," is dropped along with its comma, while "(%foo" is kept because it starts with a
     * parenthesis.
     */
    private fun replacePromptVars(text: String, character: Character, user: User): String {
        return text
            .replace(GIRL_NAME_VAR, character.name)
            .replace(ROLE_VAR, character.role)
            .replace(USER_NAME_VAR, user.name)
            .replace(GENDER, user.gender.name)
            .replace(LANGUAGE, user.language)
            .replace(OCCUPATION, character.occupation)
            .replace(PERSONALITY, character.personality)
            .replace(HOBBIES, character.interests)
            .split(" ")
            .filter { !it.startsWith("%") }
            .joinToString(" ")
    }

    /**
     * Only %language is substituted here, and other placeholders are left as they are.
     */
    fun getAdditionalLanguagePrompt(user: User) = RemoteConfigManager.getAdditionalPromptLanguage()
        .replace(LANGUAGE, user.language)

    /**
     * The parts go in this order: base prompt, optional name sentence, optional gender sentence,
     * then body. A user still named Lover, or with a blank name, and with gender OTHER gets
     * neither sentence, so the result is just base plus body.
     */
    fun getBasicPromptForMessage(character: Character, user: User) =
        replacePromptVars(
            text = getCharacterBasicPrompt(character) +
                    (if (user.name != DEFAULT_USER_NAME && user.name.isNotBlank()) user.name else null)?.let { "My name is %username. " }.orEmpty() +
                    (if (user.gender != Gender.OTHER) user.gender.name else null)?.let { "I am %gender. " }.orEmpty() +
                    getPromptBody(character),
            character = character,
            user = user
        ).also { Log.d("prompt_tag", "basic prompt $it") }

    /**
     * Extends the basic prompt with the language instruction, whose %language is filled by
     * replacePromptVars, and then adds the greeting text.
     */
    fun getPromptForFirstMessage(character: Character, user: User) =
        replacePromptVars(
            text = getCharacterBasicPrompt(character) +
                    (if (user.name != DEFAULT_USER_NAME && user.name.isNotBlank()) user.name else null)?.let { "My name is %username. " }.orEmpty() +
                    (if (user.gender != Gender.OTHER) user.gender.name else null)?.let { "I am %gender. " }.orEmpty() +
                    getPromptBody(character) +
                    RemoteConfigManager.getAdditionalPromptLanguage() +
                    getGreetingPrompt(character),
            character = character,
            user = user
        ).also { Log.d("prompt_tag", "first message prompt $it") }

    /**
     * The first call loads twenty strings through the given context, so they stay in that
     * context's language for the rest of the process. Each later call returns one of them, picked
     * uniformly at random.
     */
    fun getRandomErrorMessage(context: Context): String {
        if (listOfErrorMessages.isEmpty()) {
            listOfErrorMessages.add(context.getString(R.string.message_error_api1))
            listOfErrorMessages.add(context.getString(R.string.message_error_api2))
            listOfErrorMessages.add(context.getString(R.string.message_error_api3))
            listOfErrorMessages.add(context.getString(R.string.message_error_api4))
            listOfErrorMessages.add(context.getString(R.string.message_error_api5))
            listOfErrorMessages.add(context.getString(R.string.message_error_api6))
            listOfErrorMessages.add(context.getString(R.string.message_error_api7))
            listOfErrorMessages.add(context.getString(R.string.message_error_api8))
            listOfErrorMessages.add(context.getString(R.string.message_error_api9))
            listOfErrorMessages.add(context.getString(R.string.message_error_api10))
            listOfErrorMessages.add(context.getString(R.string.message_error_api11))
            listOfErrorMessages.add(context.getString(R.string.message_error_api12))
            listOfErrorMessages.add(context.getString(R.string.message_error_api13))
            listOfErrorMessages.add(context.getString(R.string.message_error_api14))
            listOfErrorMessages.add(context.getString(R.string.message_error_api15))
            listOfErrorMessages.add(context.getString(R.string.message_error_api16))
            listOfErrorMessages.add(context.getString(R.string.message_error_api17))
            listOfErrorMessages.add(context.getString(R.string.message_error_api18))
            listOfErrorMessages.add(context.getString(R.string.message_error_api19))
            listOfErrorMessages.add(context.getString(R.string.message_error_api20))
        }
        return listOfErrorMessages[Random.nextInt(listOfErrorMessages.size)]
    }
}
