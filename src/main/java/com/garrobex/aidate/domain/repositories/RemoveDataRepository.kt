/*
 * Declares one suspend wipe of all data that reports completion through a callback.
 */
package com.garrobex.aidate.domain.repositories

interface RemoveDataRepository {
    suspend fun removeAllData(onAllDataRemoved: () -> Unit)
}
