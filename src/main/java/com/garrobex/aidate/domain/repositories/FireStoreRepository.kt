/*
 * Declares one suspend restore whose completion is signalled through a callback.
 */
package com.garrobex.aidate.domain.repositories

interface FireStoreRepository {
    suspend fun restoreData(onFetchCompletedCallBack: () -> Unit)
}
