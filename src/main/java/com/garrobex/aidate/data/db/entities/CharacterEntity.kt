/*
 * Record of one character's profile, prompts, like states and online tracking, built with the
 * domain Gender, LikedState and Character.NotificationStatus types.
 */
package com.garrobex.aidate.data.db.entities

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.LikedState

/**
 * Four var fields can change in place, and since equals and hashCode cover them, mutating a stored
 * instance changes its hash; defaulted fields start at zero, online or UNKNOWN.
 */
data class CharacterEntity (
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    var exp: Int = 0,
    val role: String,
    val avatarUrl: String,
    val description: String,
    var isOnline: Boolean = true,
    var lastSeenOnline: Long = 0,
    val likedStateFromUser: LikedState = LikedState.UNKNOWN,
    val likedStateFromCharacter: LikedState,
    val baseGalleryUrl: String,
    val interests: String,
    val prompt1: String,
    val prompt2: String,
    val prompt3: String,
    val status: String,
    val greatings: String,
    val priority: Int,
    val timeWhenLiked: Long = 0L,
    val notificationStatus: Character.NotificationStatus,
    var numberOfMakeOnlineTimes: Int = 0,
    val occupation:String,
    val personality:String
)
