/*
 * Converts between stored rows and domain models for characters, users, daily rewards and daily
 * tasks, passing fields by position in the same order in both directions. Because the arguments
 * are positional, reordering or adding a constructor parameter on either side shifts the values
 * unless both directions are changed together.
 */
package com.garrobex.aidate.data.mappers

import app.entity.CharacterEntity
import app.entity.DailyRewardEntity
import app.entity.DailyTasksEntity
import app.entity.UserEntity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.domain.enteties.DailyTasks
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User

/** Stored rows to the domain models and back. Prompts cross between the two enums by name. */
fun CharacterEntity.toCharacter() = Character(id, name, age, gender, exp, role, avatarUrl, description, isOnline, lastSeenOnline,
    likedStateFromUser, likedStateFromCharacter, baseGalleryUrl, interests, prompt1, prompt2, prompt3, status, greatings, priority,
    timeWhenLiked, notificationStatus, numberOfMakeOnlineTimes, occupation, personality)

fun Character.toEntity() = CharacterEntity(id, name, age, gender, exp, role, avatarUrl, description, isOnline, lastSeenOnline,
    likedStateFromUser, likedStateFromCharacter, baseGalleryUrl, interests, prompt1, prompt2, prompt3, status, greatings, priority,
    timeWhenLiked, notificationStatus, numberOfMakeOnlineTimes, occupation, personality)

/**
 * Prompt.valueOf throws IllegalArgumentException when the stored prompt's name has no counterpart
 * in the domain enum.
 */
fun UserEntity.toUser() =
    User(id, name, age, gender, interestedGender, experience, coins, interests, language, Prompt.valueOf(prompt.name))

/**
 * The reverse direction likewise requires every domain Prompt name to exist in
 * app.chat.model.Prompt.
 */
fun User.toUserEntity() =
    UserEntity(id, name, age, gender, interestedGender, experience, coins, interests, language, app.chat.model.Prompt.valueOf(prompt.name))

fun DailyRewardEntity.toDailyReward() = DailyReward(id, coinCount, premiumCoinCount, isToday, isRewarded)

fun DailyReward.toEntityDailyReward() = DailyRewardEntity(id, coinCount, premiumCoinCount, isToday, isRewarded)

/**
 * Counters and flags are copied unchanged; no goal or completion rule is applied here.
 */
fun DailyTasksEntity.toDailyTasks() = DailyTasks(id, resImageId, title, currentResult, goal, rewardCount, isReceived, isCompleted)

fun DailyTasks.toEntity() = DailyTasksEntity(id, resImageId, title, currentResult, goal, rewardCount, isReceived, isCompleted)
