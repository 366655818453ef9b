/*
 * Immutable data holder grouping the user name, character name, roleplay text and message text.
 */
package app.chat

data class MessageModel(
    val userName: String,
    val characterName: String,
    val characterRoleplay: String,
    val text: String,
)
