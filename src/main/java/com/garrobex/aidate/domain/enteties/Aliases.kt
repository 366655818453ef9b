package com.garrobex.aidate.domain.enteties

/** The app's models under the names the presentation and repositories of this package use. */
typealias Gender = app.chat.model.Sex
typealias LikedState = app.chat.model.LikeStatus
typealias MatchesCharacter = app.chat.model.MatchedCharacter
typealias Gallery = app.chat.model.GalleryItem
