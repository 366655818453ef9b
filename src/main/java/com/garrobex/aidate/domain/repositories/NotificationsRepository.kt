/*
 * Declares one call cancelling the free-swipes notification worker.
 */
package com.garrobex.aidate.domain.repositories

interface NotificationsRepository {
    fun cancelFreeSwipesNotificationWorker()
}
