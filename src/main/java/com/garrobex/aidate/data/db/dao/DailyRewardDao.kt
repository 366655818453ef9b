/*
 * Declares reading every daily_reward row and storing one row.
 */
package com.garrobex.aidate.data.db.dao

import app.entity.DailyRewardEntity

interface DailyRewardDao {
    fun getAll(): List<DailyRewardEntity>

    fun insert(reward: DailyRewardEntity)
}
