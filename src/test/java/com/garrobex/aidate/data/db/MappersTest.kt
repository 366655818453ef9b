/*
 * Checks that a stored user maps to the domain user with its prompt carried across the two
 * distinct Prompt enums, and that mapping back yields an entity equal to the original.
 */
package com.garrobex.aidate.data.db

import app.chat.model.Sex
import app.entity.UserEntity
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.mappers.toUserEntity
import com.garrobex.aidate.domain.enteties.Prompt
import org.junit.Assert.assertEquals
import org.junit.Test

class MappersTest {
    @Test
    fun userPromptCrossesBetweenTheTwoEnumsByName() {
        val entity = UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 5, 9, listOf("music"), "English", app.chat.model.Prompt.PROMPT3)
        val user = entity.toUser()
        assertEquals(Prompt.PROMPT3, user.prompt)
        assertEquals(entity, user.toUserEntity())
    }
}
