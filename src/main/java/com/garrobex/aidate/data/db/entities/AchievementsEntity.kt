/*
 * Read-only record of one achievement's display data, level progress, goal and reward lists, and
 * received and completed flags.
 */
package com.garrobex.aidate.data.db.entities

data class AchievementsEntity(
    val id: Int,
    val resImageId: Int,
    val title: String,
    val description: String,
    val currentLevel: Int,
    val maxLevel: Int,
    val currentResult: Int,
    val goals: List<Int>,
    val rewardCounts: List<Int>,
    val isReceived: Boolean,
    val isCompleted: Boolean,
)
