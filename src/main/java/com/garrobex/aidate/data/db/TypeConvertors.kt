package com.garrobex.aidate.data.db

import com.garrobex.aidate.domain.enteties.Character
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Column converters of AppDB: the notification status is stored by its name, string lists (user
 * interests) and int arrays (achievement goals and rewards) as JSON arrays.
 */
class TypeConvertors {
    private val gson = Gson()

    fun toStatus(value: String): Character.NotificationStatus = Character.NotificationStatus.valueOf(value)

    fun fromStatus(status: Character.NotificationStatus): String = status.name

    fun toListStringFromString(value: String): List<String> =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    fun fromListStringToString(list: List<String>): String = gson.toJson(list)

    fun toListIntFromString(value: String): List<Int> =
        gson.fromJson(value, object : TypeToken<List<Int>>() {}.type) ?: emptyList()

    fun toIntArray(value: String): IntArray = gson.fromJson(value, IntArray::class.java) ?: IntArray(0)

    fun fromIntArray(array: IntArray): String = gson.toJson(array)
}
