/*
 * Pairs a display title with a Prompt and a mutable selected flag. Equality and hashing cover all
 * three, so toggling selected changes whether two choices compare equal and what hash they
 * produce.
 */
package app.chat.model

class PromptChoice(val title: String, val prompt: Prompt) {
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromptChoice) return false

        if (title != other.title) return false
        if (prompt != other.prompt) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + prompt.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String = "PromptChoose(title=$title, prompt=$prompt, selected=$selected)"
}
