/*
 * Resolves every definition in the global Koin context and fails with the simple names of those
 * that cannot be built. Worker definitions and GalleryViewModel are skipped because their
 * arguments come from WorkManager and GalleryFragment.
 */
package com.garrobex.aidate.start

import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    /** Every definition App starts is built (the workers take WorkManager's parameters: KoinWorkerTest). */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyStartedDefinitionResolves() {
        val koin = GlobalContext.get()
        // A definition registered under several keys appears more than once in the instance map,
        // hence distinct before resolving.
        val failed = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { !ListenableWorker::class.java.isAssignableFrom(it.primaryType.java) }
            .filter { it.primaryType != gallery.GalleryViewModel::class } // built with her character by GalleryFragment
            .filter { runCatching { koin.get<Any>(it.primaryType, it.qualifier) }.isFailure }
            .map { it.primaryType.simpleName }
        assertEquals(emptyList<String>(), failed)
    }
}
