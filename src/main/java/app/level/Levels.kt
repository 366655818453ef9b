package app.level

import com.garrobex.aidate.presentation.utils.LevelUtils

/**
 * Her level in the chat, counted as the matches row and the gallery count it (LevelUtils: each
 * level is LEVEL_EXP wide).
 */
fun levelForExp(exp: Int): Int = LevelUtils.expToLvl(exp)

/** The width of the level [exp] lies in: the chat bar's maximum. */
fun expMaxForLevel(exp: Int): Int = LevelUtils.LEVEL_EXP

/** How far [exp] lies into its level: the chat bar's progress. */
fun expProgressInLevel(exp: Int): Int = LevelUtils.totalExpToLvlExp(exp)
