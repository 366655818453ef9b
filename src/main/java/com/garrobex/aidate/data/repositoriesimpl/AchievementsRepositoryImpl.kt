package com.garrobex.aidate.data.repositoriesimpl

import app.entity.AchievementsEntity
import com.garrobex.aidate.data.db.dao.AchievementsDao
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The achievements table behind AchievementsRepository (AppHudRepositoryImpl, the view models). */
class AchievementsRepositoryImpl(private val achievementsDao: AchievementsDao) : AchievementsRepository {

    override suspend fun getAllAchievements(): List<Achievements> = withContext(Dispatchers.IO) {
        achievementsDao.getAllAchievements().map {
            Achievements(it.id, it.resImageId, it.title, it.description, it.currentLevel, it.maxLevel, it.currentResult,
                it.goals.toList(), it.rewardCounts.toList(), it.isReceived, it.isCompleted)
        }
    }

    override suspend fun updateAchievements(achievements: Achievements) = withContext(Dispatchers.IO) {
        achievementsDao.updateAchievements(achievements.toEntity())
    }

    /** The tree holds no initial achievement list (its screen is missing), so there is nothing to insert yet. */
    override suspend fun insertAchievements() = Unit

    private fun Achievements.toEntity() = AchievementsEntity(id, resImageId, title, description, currentLevel, maxLevel,
        currentResult, goals.toIntArray(), rewardCounts.toIntArray(), isReceived, isCompleted)
}
