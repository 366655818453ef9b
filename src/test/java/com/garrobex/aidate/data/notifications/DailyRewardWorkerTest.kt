/*
 * Builds the daily reward worker directly with TestListenableWorkerBuilder and runs its doWork
 * once. It then inspects the notification service's shadow and the unique work queue the worker
 * feeds.
 */
package com.garrobex.aidate.data.notifications

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.apphud.sdk.managers.RequestManager
import com.garrobex.aidate.data.repositoriesimpl.SharedPrefsRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyRewardWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Robolectric has the app in front, so no push; the daily chain still goes on. */
    @Test
    fun dailyRewardWorkerSchedulesItsNextRunWhenNoPushIsShown() {
        // The worker enqueues its next run through WorkManager, which has to be initialised with
        // the test setup before getInstance can be used.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        RequestManager.applicationContext = context
        // A custom factory is needed because the worker takes a preferences repository as a third
        // constructor argument, which the default factory, calling the two-argument constructor,
        // cannot supply.
        val worker = TestListenableWorkerBuilder<DailyRewardNotificationWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                DailyRewardNotificationWorker(appContext, workerParameters, SharedPrefsRepositoryImpl(appContext))
        }).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        // A single ENQUEUED entry shows the next run was queued once, without a duplicate.
        val next = WorkManager.getInstance(context).getWorkInfosForUniqueWork(DailyRewardNotificationWorker.NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), next.map { it.state })
    }
}
