/*
 * Holds one daily task's display data, progress toward its goal and reward state.
 */
package app.entity

data class DailyTasksEntity(
    val id: Int,
    val resImageId: Int,
    val title: String,
    val currentResult: Int,
    val goal: Int,
    val rewardCount: Int,
    val isReceived: Boolean,
    val isCompleted: Boolean
)
