package com.garrobex.aidate.presentation.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Time left as "HH:MM:SS", e.g. 90_000 ms gives "00:01:30". */
fun millisToTimeLeftString(millis: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}

/** Today's date as a key, e.g. "2024-05-31". */
fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
