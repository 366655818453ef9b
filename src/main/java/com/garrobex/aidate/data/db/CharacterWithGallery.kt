package com.garrobex.aidate.data.db

import app.entity.CharacterEntity
import app.entity.GalleryEntity

/** A character row with its gallery rows (gallery.characterId = characters.id). */
data class CharacterWithGallery(
    val characterEntity: CharacterEntity,
    val galleryEntityList: List<GalleryEntity>,
)
