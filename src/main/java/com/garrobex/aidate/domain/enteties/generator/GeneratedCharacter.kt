/*
 * Holds the mutable state of a generated character, where nine attributes each pair a value with a
 * matching Prompt string, and clothes, relationship and occupation also carry custom text.
 */
package com.garrobex.aidate.domain.enteties.generator

/**
 * Every property has a default, so a no-argument instance starts with all strings empty and age
 * 18, and fields can be set one at a time.
 */
data class GeneratedCharacter(
    var name: String = "",
    var ethnicity: String = "",
    var ethnicityPrompt: String = "",
    var age: Int = 18,
    var bodyType: String = "",
    var bodyTypePrompt: String = "",
    var faceStyle: String = "",
    var faceStylePrompt: String = "",
    var hairStyle: String = "",
    var hairStylePrompt: String = "",
    var hairColor: String = "",
    var hairColorPrompt: String = "",
    var clothes: String = "",
    var clothesPrompt: String = "",
    var customClothesText: String = "",
    var relationship: String = "",
    var relationshipPrompt: String = "",
    var customRelationshipText: String = "",
    var occupation: String = "",
    var occupationPrompt: String = "",
    var customOccupationText: String = "",
    var personality: String = "",
    var personalityPrompt: String = "",
    var hobbies: String = "",
    var hobbiesPrompt: String = "",
    var avatarUrl: String = "",
    var description: String = ""
)
