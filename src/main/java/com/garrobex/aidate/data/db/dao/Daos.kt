package com.garrobex.aidate.data.db.dao

/** The DAOs live in app.character.db; callers in this package's name reach the same types. */
typealias CharacterDao = app.character.db.CharacterDao
typealias UserDao = app.character.db.UserDao
typealias GalleryDao = app.character.db.GalleryDao
typealias ChatHistoryDao = app.character.db.ChatHistoryDao
