/*
 * The unique work name used here must match the name the reminder is scheduled under.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import androidx.work.WorkManager
import com.garrobex.aidate.domain.repositories.NotificationsRepository

/** The free-swipes reminder is the unique work "SwipesAvailableWorker" (app.repository.WorkScheduler). */
class NotificationsRepositoryImpl(private val context: Context) : NotificationsRepository {
    /**
     * When no work with this name is pending, WorkManager does nothing.
     */
    override fun cancelFreeSwipesNotificationWorker() {
        WorkManager.getInstance(context).cancelUniqueWork("SwipesAvailableWorker")
    }
}
