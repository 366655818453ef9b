/*
 * Holds one character record as read by Gson, with each field bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.garrobex.aidate.data.network.characters.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys absent from the JSON then keep these defaults, for example age 18 and priority 1.
 */
data class CharacterDto (
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("age")
    var age: Int = 18,
    @SerializedName("gender")
    var gender: String = "",
    @SerializedName("role")
    var role: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("likedStateFromCharacter")
    var likedStateFromCharacter: String = "",
    @SerializedName("baseGalleryUrl")
    var baseGalleryUrl: String = "",
    @SerializedName("interests")
    var interests: String = "",
    @SerializedName("prompt1")
    var prompt1: String = "",
    @SerializedName("prompt2")
    var prompt2: String = "",
    @SerializedName("prompt3")
    var prompt3: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("greatings")
    var greatings: String = "",
    @SerializedName("priority")
    var priority: Int = 1
)
