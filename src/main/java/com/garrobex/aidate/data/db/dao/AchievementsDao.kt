/*
 * Declares reads of the achievements table, a seeding insert, and an update.
 */
package com.garrobex.aidate.data.db.dao

import app.entity.AchievementsEntity

interface AchievementsDao {
    fun getAllAchievements(): List<AchievementsEntity>

    fun insertAchievementsIfEmpty(achievement: AchievementsEntity)

    fun updateAchievements(achievement: AchievementsEntity)
}
