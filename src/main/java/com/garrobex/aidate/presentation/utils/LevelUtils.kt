/*
 * Converts total experience into a level and the progress within that level, using a per-level
 * amount read once from remote config.
 */
package com.garrobex.aidate.presentation.utils

import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager

object LevelUtils {
    val PROGRESS_STEP = RemoteConfigManager.getLevelProgressStep().toInt()
    val LEVEL_EXP = RemoteConfigManager.getLevelExp().toInt()

    /**
     * With LEVEL_EXP at 100, 250 exp gives level 3, with 50 left over toward the next level.
     */
    fun expToLvl(exp: Int) = exp / LEVEL_EXP + 1

    fun totalExpToLvlExp(totalExp: Int) = totalExp % LEVEL_EXP
}
