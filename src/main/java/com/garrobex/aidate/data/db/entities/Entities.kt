package com.garrobex.aidate.data.db.entities

/** The tables' entities are the ones of app.entity; this package's callers reach them by these names. */
typealias CharacterEntity = app.entity.CharacterEntity
typealias AchievementsEntity = app.entity.AchievementsEntity
typealias GalleryEntity = app.entity.GalleryEntity
typealias UserEntity = app.entity.UserEntity
typealias ChatHistoryItemDbo = app.entity.ChatHistoryItemDbo
