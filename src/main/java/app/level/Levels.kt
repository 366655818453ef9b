package app.level

import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager

/**
 * Her level in the chat, by the level steps ChatActionCollector reads (RemoteConfigManager
 * LEVEL_STEPS): level n is steps[n - 1] * 20 exp wide, and past the list the last width repeats.
 * Gives the level of [exp], the exp where it starts and its width.
 */
private fun levelOf(exp: Int): Triple<Int, Int, Int> {
    val steps = RemoteConfigManager.getLevelSteps()
    var level = 1
    var start = 0
    while (true) {
        val width = steps.getOrElse(level - 1) { steps.last() } * 20
        if (exp < start + width) return Triple(level, start, width)
        start += width
        level++
    }
}

fun levelForExp(exp: Int): Int = levelOf(exp).first

/** The width of the level [exp] lies in: the chat bar's maximum. */
fun expMaxForLevel(exp: Int): Int = levelOf(exp).third

/** How far [exp] lies into its level: the chat bar's progress. */
fun expProgressInLevel(exp: Int): Int = levelOf(exp).let { exp - it.second }
