/*
 * Maps fixed English labels to localized string resources, with one function per attribute
 * category. Each function matches its input exactly and case-sensitively, then calls getString on
 * the given Context when a label matches. Anything unmatched comes back unchanged, so unknown or
 * custom values pass through as typed. The functions share no state and can be called in any
 * order. The same label can map to different resources in different categories, so the caller must
 * choose the function by category.
 */
package com.garrobex.aidate.presentation.utils

import android.content.Context

import com.garrobex.aidate.R

/**
 * Holds no fields, so each result depends only on the arguments and on the resources the Context
 * resolves for its current locale.
 */
object GeneratorTranslateUtils {

    /**
     * Only the empty string is mapped, to the age resource; every other input, including a string
     * of spaces, is returned as given.
     */
    fun getGeneratorFragmentTranslate(textToTranslate: String, context: Context):String{
        return when(textToTranslate){
            "" -> context.getString(R.string.age)
            else -> return textToTranslate
        }
    }

    /**
     * Labels match as written, so "Evening dress" resolves to its resource while "evening dress"
     * misses and comes back unchanged. "Maid" and "Nurse" resolve to the clothing resources here,
     * not to the occupation ones used by getOccupationTranslate.
     */
    fun getClothesTranslate(clothesToTranslate: String, context: Context): String {
        // The else branch returns from the function directly, which gives the same value as if the
        // when expression had yielded it; every function below uses this pattern.
        return when (clothesToTranslate) {
            "Evening dress" -> context.getString(R.string.evening_dress)
            "Sundress" -> context.getString(R.string.sundress)
            "Stewardess" -> context.getString(R.string.stewardess)
            "Wedding dress" -> context.getString(R.string.wedding_dress)
            "Policewoman" -> context.getString(R.string.policewoman)
            "Emo" -> context.getString(R.string.emo)
            "Maid" -> context.getString(R.string.maid)
            "Nurse" -> context.getString(R.string.nurse)
            "Yoga outfit" -> context.getString(R.string.yoga_outfit)
            "School outfit" -> context.getString(R.string.school_outfit)
            "Custom clothes" -> context.getString(R.string.custom_clothes)
            "Casual clothes" -> context.getString(R.string.casual_clothes)
            "Lingerie" -> context.getString(R.string.lingerie)
            "Superhero" -> context.getString(R.string.superhero)
            "Leather" -> context.getString(R.string.leather)
            "Party dress" -> context.getString(R.string.party_dress)
            "Bikini" -> context.getString(R.string.bikini)
            else -> return clothesToTranslate
        }
    }

    /**
     * A label with different case or a trailing space falls through and is returned untranslated.
     */
    fun getFaceStyleTranslate(faceStyleToTranslate: String, context: Context): String {
        return when (faceStyleToTranslate) {
            "Surprised" -> context.getString(R.string.surprised)
            "Smiling" -> context.getString(R.string.smiling)
            "Sad" -> context.getString(R.string.sad)
            "Cute" -> context.getString(R.string.cute)
            "Nerd" -> context.getString(R.string.nerd)
            "Sexy" -> context.getString(R.string.sexy)
            "Angry" -> context.getString(R.string.angry)
            "Happy" -> context.getString(R.string.happy)
            else -> return faceStyleToTranslate
        }
    }

    /**
     * Only these four body types are known; any other value, such as a user-entered one, is echoed
     * back.
     */
    fun getBodyTypeTranslate(bodyTypeToTranslate: String, context: Context): String {
        return when (bodyTypeToTranslate) {
            "Skinny" -> context.getString(R.string.skinny)
            "Fit" -> context.getString(R.string.fit)
            "Muscular" -> context.getString(R.string.muscular)
            "Chubby" -> context.getString(R.string.chubby)
            else -> return bodyTypeToTranslate
        }
    }

    /**
     * Keys must match exactly as spelled, including "Ponytales". Each resource name here ends in
     * _hair, which separates it from the resources other categories use.
     */
    fun getHairStyleTranslate(hairStyleToTranslate: String, context: Context): String {
        return when (hairStyleToTranslate) {
            "Short hair" -> context.getString(R.string.short_hair)
            "Pigtails" -> context.getString(R.string.pigtails_hair)
            "Undercut" -> context.getString(R.string.undercut_hair)
            "Ponytales" -> context.getString(R.string.ponytales_hair)
            "Hair bun" -> context.getString(R.string.hair_bun_hair)
            "Curly" -> context.getString(R.string.curly_hair)
            "Topknot" -> context.getString(R.string.topknot_hair)
            "Asymmetrical" -> context.getString(R.string.asymmetrical_hair)
            "Bobcut" -> context.getString(R.string.bobcut_hair)
            "Long hair" -> context.getString(R.string.long_hair)
            else -> return hairStyleToTranslate
        }
    }

    /**
     * "Nanny" resolves to nanny_hobbies here, while getOccupationTranslate sends the same label to
     * nanny, so the two calls can return different text for the same input.
     */
    fun getHobbiesTranslate(hobbiesToTranslate: String, context: Context): String {
        return when (hobbiesToTranslate) {
            "Movies" -> context.getString(R.string.movies)
            "Series" -> context.getString(R.string.series)
            "Dancing" -> context.getString(R.string.dancing)
            "Traveling" -> context.getString(R.string.traveling)
            "Photography" -> context.getString(R.string.photography)
            "Art" -> context.getString(R.string.art)
            "Cats" -> context.getString(R.string.cats)
            "Dogs" -> context.getString(R.string.dogs)
            "Anime" -> context.getString(R.string.anime)
            "Books" -> context.getString(R.string.books)
            "Music" -> context.getString(R.string.music)
            "Nanny" -> context.getString(R.string.nanny_hobbies)
            "Sport" -> context.getString(R.string.sport)
            "Fitness" -> context.getString(R.string.fitness)
            "Adventure" -> context.getString(R.string.adventure)
            "Gaming" -> context.getString(R.string.gaming)
            else -> return hobbiesToTranslate
        }
    }

    /**
     * "Black" and "White" resolve to black_hair and white_hair here, but getEthnicityTranslate
     * maps the same labels to african and white. Passing a hair color to the wrong function
     * therefore returns the ethnicity text.
     */
    fun getHairColorTranslate(hairColorToTranslate: String, context: Context): String {
        return when (hairColorToTranslate) {
            "Orange" -> context.getString(R.string.orange_hair)
            "Purple" -> context.getString(R.string.purple_hair)
            "Silver" -> context.getString(R.string.silver_hair)
            "Rose Gold" -> context.getString(R.string.rose_gold_hair)
            "Red" -> context.getString(R.string.red_hair)
            "Blue" -> context.getString(R.string.blue_hair)
            "Pink" -> context.getString(R.string.pink_hair)
            "Black" -> context.getString(R.string.black_hair)
            "Green" -> context.getString(R.string.green_hair)
            "White" -> context.getString(R.string.white_hair)
            "Brunette" -> context.getString(R.string.brunette_hair)
            "Blonde" -> context.getString(R.string.blonde_hair)
            "Ginger" -> context.getString(R.string.ginger_hair)
            else -> return hairColorToTranslate
        }
    }

    /**
     * For example, "Black" returns the african string, while "black" misses and is returned as
     * "black".
     */
    fun getEthnicityTranslate(ethnicityToTranslate: String, context: Context): String {
        return when (ethnicityToTranslate) {
            "Latina" -> context.getString(R.string.latina)
            "American" -> context.getString(R.string.american)
            "European" -> context.getString(R.string.european)
            "Arab" -> context.getString(R.string.arab)
            "Asian" -> context.getString(R.string.asian)
            "Black" -> context.getString(R.string.african)
            "White" -> context.getString(R.string.white)
            else -> return ethnicityToTranslate
        }
    }


    /**
     * Labels are title case. Maid and Nurse resolve to resources ending in _occupation, so they
     * differ from the clothing entries. "Custom Occupation" maps to a fixed resource instead of
     * echoing the text.
     */
    fun getOccupationTranslate(occupationToTranslate: String, context: Context): String {
        return when (occupationToTranslate) {
            "Lawyer" -> context.getString(R.string.lawyer)
            "Singer" -> context.getString(R.string.singer)
            "Flight Attendant" -> context.getString(R.string.flight_attendant)
            "Student" -> context.getString(R.string.student)
            "Fitness Coach" -> context.getString(R.string.fitness_coach)
            "Chef" -> context.getString(R.string.chef)
            "Maid" -> context.getString(R.string.maid_occupation)
            "Model" -> context.getString(R.string.model)
            "Nanny" -> context.getString(R.string.nanny)
            "Nurse" -> context.getString(R.string.nurse_occupation)
            "Teacher" -> context.getString(R.string.teacher)
            "Custom Occupation" -> context.getString(R.string.custom_occupation)
            "Waitress" -> context.getString(R.string.waitress)
            "Masseuse" -> context.getString(R.string.masseuse)
            "Actress" -> context.getString(R.string.actress)
            "Police Officer" -> context.getString(R.string.police_officer)
            "Secretary" -> context.getString(R.string.secretary)
            "Yoga Instructor" -> context.getString(R.string.yoga_instructor)
            else -> return occupationToTranslate
        }
    }

    /**
     * Resolves to the same resources as getOccupationTranslate but takes lowercase labels, except
     * "Custom Occupation" in title case and "flight Attendant" with a capital A. So "flight
     * attendant" misses and is returned unchanged. A title-case "Student" also misses here,
     * although getOccupationTranslate would translate it.
     */
    fun getOccupationTranslateCongrats(occupationToTranslate: String, context: Context): String {
        return when (occupationToTranslate) {
            "student" -> context.getString(R.string.student)
            "teacher" -> context.getString(R.string.teacher)
            "actress" -> context.getString(R.string.actress)
            "lawyer" -> context.getString(R.string.lawyer)
            "fitness coach" -> context.getString(R.string.fitness_coach)
            "singer" -> context.getString(R.string.singer)
            "secretary" -> context.getString(R.string.secretary)
            "flight Attendant" -> context.getString(R.string.flight_attendant)
            "chef" -> context.getString(R.string.chef)
            "maid" -> context.getString(R.string.maid_occupation)
            "model" -> context.getString(R.string.model)
            "nanny" -> context.getString(R.string.nanny)
            "nurse" -> context.getString(R.string.nurse_occupation)
            "waitress" -> context.getString(R.string.waitress)
            "Custom Occupation" -> context.getString(R.string.custom_occupation)
            "masseuse" -> context.getString(R.string.masseuse)
            "police officer" -> context.getString(R.string.police_officer)
            "yoga instructor" -> context.getString(R.string.yoga_instructor)
            else -> return occupationToTranslate
        }
    }


    /**
     * "Lover" resolves to lover_relationship, which differs from the lover_personality resource
     * that getPersonalityTranslate returns for the same key.
     */
    fun getRelationshipTranslate(relationshipToTranslate: String, context: Context): String {
        return when (relationshipToTranslate) {
            "Mentor" -> context.getString(R.string.mentor)
            "Mistress" -> context.getString(R.string.mistress)
            "Girlfriend" -> context.getString(R.string.girlfriend)
            "Boss" -> context.getString(R.string.boss)
            "Wife" -> context.getString(R.string.wife)
            "Lover" -> context.getString(R.string.lover_relationship)
            "Custom Relationship" -> context.getString(R.string.custom_relationship)
            "Employee" -> context.getString(R.string.employee)
            "Stranger" -> context.getString(R.string.stranger)
            "Friend" -> context.getString(R.string.friend)
            else -> return relationshipToTranslate
        }
    }

    /**
     * Lowercase counterpart of getRelationshipTranslate over the same resources. Only "Custom
     * Relationship" keeps title case, so "Friend" misses here and is returned as given.
     */
    fun getRelationshipTranslateCongrats(
        relationshipToTranslate: String,
        context: Context,
    ): String {
        return when (relationshipToTranslate) {
            "friend" -> context.getString(R.string.friend)
            "mistress" -> context.getString(R.string.mistress)
            "mentor" -> context.getString(R.string.mentor)
            "boss" -> context.getString(R.string.boss)
            "wife" -> context.getString(R.string.wife)
            "lover" -> context.getString(R.string.lover_relationship)
            "Custom Relationship" -> context.getString(R.string.custom_relationship)
            "employee" -> context.getString(R.string.employee)
            "girlfriend" -> context.getString(R.string.girlfriend)
            "stranger" -> context.getString(R.string.stranger)
            else -> return relationshipToTranslate
        }
    }

    /**
     * Returns the display name for a personality; getPersonalityDescTranslate uses the same keys
     * to look up the matching descriptions.
     */
    fun getPersonalityTranslate(personalityToTranslate: String, context: Context): String {
        return when (personalityToTranslate) {
            "Jester" -> context.getString(R.string.jester)
            "Passionate" -> context.getString(R.string.passionate)
            "Temptress" -> context.getString(R.string.temptress)
            "Experimenter" -> context.getString(R.string.experimenter)
            "Submissive" -> context.getString(R.string.submissive)
            "Mean" -> context.getString(R.string.mean)
            "Sage" -> context.getString(R.string.sage)
            "Lover" -> context.getString(R.string.lover_personality)
            "Innocent" -> context.getString(R.string.innocent)
            "Confidant" -> context.getString(R.string.confidant)
            "Dominant" -> context.getString(R.string.dominant)
            "Caregiver" -> context.getString(R.string.caregiver)
            else -> return personalityToTranslate
        }
    }

    /**
     * Matches on personality, not on the text it returns. A match gives that personality's _desc
     * resource, and a miss returns descPersonality, so the caller supplies the fallback
     * description. For example, ("Sage", ctx, "x") gives the sage_desc string, while ("Custom",
     * ctx, "x") gives "x".
     */
    fun getPersonalityDescTranslate(
        personality: String,
        context: Context,
        descPersonality: String,
    ): String {
        // Matching is case-sensitive, so "sage" also falls through to descPersonality.
        return when (personality) {
            "Jester" -> context.getString(R.string.jester_desc)
            "Passionate" -> context.getString(R.string.passionate_desc)
            "Temptress" -> context.getString(R.string.temptress_desc)
            "Experimenter" -> context.getString(R.string.experimenter_desc)
            "Submissive" -> context.getString(R.string.submissive_desc)
            "Mean" -> context.getString(R.string.mean_desc)
            "Sage" -> context.getString(R.string.sage_desc)
            "Lover" -> context.getString(R.string.lover_personality_desc)
            "Innocent" -> context.getString(R.string.innocent_desc)
            "Confidant" -> context.getString(R.string.confidant_desc)
            "Dominant" -> context.getString(R.string.dominant_desc)
            "Caregiver" -> context.getString(R.string.caregiver_desc)
            else -> return descPersonality
        }
    }
}
