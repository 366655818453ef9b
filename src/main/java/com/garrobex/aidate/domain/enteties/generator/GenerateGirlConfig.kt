/*
 * Gson-mapped root of the generator options, with one list per trait category. Each JSON key holds
 * an array, and each array is decoded into a list of that category's option objects.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

/**
 * Key names do not always mirror field or type names: "face_style_type" fills faceStyleType, and
 * "hair_color" fills a list of HairColour.
 */
data class GenerateGirlConfig(
    @SerializedName("ethnicity")
    val ethnicity: List<GeneratorEthnicity>,
    @SerializedName("age")
    val age: List<GirlAge>,
    @SerializedName("body_type")
    val bodyType: List<BodyType>,
    @SerializedName("face_style_type")
    val faceStyleType: List<FaceStyle>,
    @SerializedName("hair_style")
    val hairStyle: List<HairStyle>,
    @SerializedName("hair_color")
    val hairColor: List<HairColour>,
    @SerializedName("clothes")
    val clothes: List<Clothes>,
    @SerializedName("relationship")
    val relationship: List<RelationshipGenerator>,
    @SerializedName("occupation")
    val occupation: List<Occupation>,
    @SerializedName("personality")
    val personality: List<Personality>,
    @SerializedName("hobbies")
    val hobbies: List<Hobbies>
)
