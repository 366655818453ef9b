/*
 * Screen state that holds the achievement and daily task lists, which loadAchieves publishes
 * together.
 */
package com.garrobex.aidate.presentation.fragments.main.achive

import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.enteties.DailyTasks

data class Downloading(
   val listAchieve: List<Achievements>,
   val listDailyTasks: List<DailyTasks>,
) : AchieveScreenState
