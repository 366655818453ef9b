/*
 * Holds an achievement's display data, progress result, level against maxLevel, goal and reward
 * lists, and status flags.
 */
package com.garrobex.aidate.domain.enteties

data class Achievements(
    val id: Int = 0,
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
