/*
 * Implements FireStoreRepository by passing each restore request, with the caller's completion
 * callback, straight to RestoreDataHelper.createFingerprintAndFetchData.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.firestore.RestoreDataHelper
import com.garrobex.aidate.domain.repositories.FireStoreRepository

class FireStoreRepositoryImpl(
    private val restoreDataHelper: RestoreDataHelper,
) : FireStoreRepository {
    override suspend fun restoreData(onFetchCompletedCallBack: () -> Unit) {
        restoreDataHelper.createFingerprintAndFetchData(onFetchCompletedCallBack)
    }
}
