/*
 * Suspend contract for achievements: read them all, update one, and an insert that takes no
 * arguments.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.Achievements

interface AchievementsRepository {
    suspend fun getAllAchievements(): List<Achievements>
    suspend fun updateAchievements(achievements: Achievements)
    suspend fun insertAchievements()
}
