package com.garrobex.aidate.data.utils

import android.content.Context
import com.garrobex.aidate.R

/*
 * Titles, descriptions and icons of achievements and daily tasks by their ids (AchievementAdapter,
 * DailyTasksAdapter, FoundMatchViewModel). Achievement id n is entry n - 1 of its arrays; hard daily
 * tasks have ids 1..2, easy ones 101..104 (DailyTasksRepositoryImpl). An unknown id throws, and the
 * adapters then show the row's stored title.
 */

fun Context.getAchieveTitle(id: Int): String = resources.getStringArray(R.array.achieve_titles)[id - 1]

fun Context.getAchieveDesc(id: Int): String = resources.getStringArray(R.array.achieve_descriptions)[id - 1]

fun getAchieveImages(id: Int): Int = when (id) {
    1 -> R.drawable.ic_match_daily_task
    2 -> R.drawable.ic_send_message_daily_task
    3 -> R.drawable.ic_photos_daily_task
    4 -> R.drawable.ic_new_level_daily_task
    5 -> R.drawable.ic_chat_daily_task
    6 -> R.drawable.ic_free_coin_daily_task
    else -> R.drawable.ic_snackbar_achieve
}

fun Context.getDailyTaskEasyTitle(id: Int): String = resources.getStringArray(R.array.daily_tasks_easy_titles)[id - 101]

fun Context.getDailyTaskHardTitle(id: Int): String = resources.getStringArray(R.array.daily_tasks_hard_titles)[id - 1]

fun getDailyTaskImages(id: Int): Int = when (id) {
    1 -> R.drawable.ic_new_level_daily_task
    2 -> R.drawable.ic_send_message_daily_task
    101 -> R.drawable.ic_match_daily_task
    102 -> R.drawable.ic_photos_daily_task
    103 -> R.drawable.ic_chat_daily_task
    else -> R.drawable.ic_free_coin_daily_task
}
