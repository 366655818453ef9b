/*
 * Holds one achievement's display data, level progress, per-level goal and reward arrays, and
 * claim flags.
 */
package app.entity

data class AchievementsEntity(
    val id: Int,
    val resImageId: Int,
    val title: String,
    val description: String,
    val currentLevel: Int,
    val maxLevel: Int,
    val currentResult: Int,
    val goals: IntArray,
    val rewardCounts: IntArray,
    val isReceived: Boolean,
    val isCompleted: Boolean
)
