/*
 * Declares one call playing a sound given its raw resource id.
 */
package com.garrobex.aidate.domain.repositories

interface SoundRepository {
    fun playSingleSound(rawRes: Int)
}
