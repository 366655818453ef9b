/*
 * Holds the user profile; name, experience, coins and language are mutable, and the other fields
 * are fixed after construction.
 */
package app.entity

import app.chat.model.Prompt
import app.chat.model.Sex

data class UserEntity(
    val id: Int,
    var name: String,
    val age: Int,
    val gender: Sex,
    val interestedGender: Sex,
    var experience: Int,
    var coins: Int,
    val interests: List<String>,
    var language: String,
    val prompt: Prompt,
)
