package com.garrobex.aidate.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    /** Every definition App starts is built, except those whose dependencies are not in the build yet. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyStartedDefinitionResolves() {
        val koin = GlobalContext.get()
        val failed = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { runCatching { koin.get<Any>(it.primaryType, it.qualifier) }.isFailure }
            .map { it.primaryType.simpleName }
        // NotificationViewModel waits for the PlayerController, CounterSource and CharacterRepository classes.
        assertEquals(listOf("NotificationViewModel"), failed)
    }
}
