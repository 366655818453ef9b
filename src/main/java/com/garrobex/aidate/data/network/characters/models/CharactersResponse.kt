/*
 * Top-level body returned by both list calls: a version string plus the character entries.
 */
package com.garrobex.aidate.data.network.characters.models

import com.google.gson.annotations.SerializedName

data class CharactersResponse (
    @SerializedName("version")
    var version: String,

    @SerializedName("characters")
    var characters: List<CharacterDto>,
)
