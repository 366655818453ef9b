/*
 * Holds a daily task's image, title, progress toward one goal, reward count and status flags.
 */
package com.garrobex.aidate.domain.enteties

data class DailyTasks(
    val id: Int,
    val resImageId: Int,
    val title: String,
    val currentResult: Int,
    val goal: Int,
    val rewardCount: Int,
    val isReceived: Boolean,
    val isCompleted: Boolean,
)
