/*
 * Holds per-session collections under a random instance id. register stores each handle in configs
 * under a string key that KeyFactory builds from the handle's descriptor name, type and version. A
 * handle whose key matches an existing entry replaces it. Equality and hashing depend only on id.
 */
package app.session

import instance.SessionHandle
import instance.SessionKey
import keys.KeyFactory
import listener.SessionListener

import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class SessionRegistry(val enabled: Boolean = false) {

    /**
     * Generated once per instance, so two registries compare equal only when they share this id.
     */
    val id = UUID.randomUUID().toString()
    val listeners = HashSet<SessionKey<*>>()
    val configs = HashMap<String, SessionHandle<*>>()
    val pending = HashSet<SessionListener>()
    val history = ArrayList<Any?>()

    // Indexes the handle under the key built from its descriptor.
    fun register(handle: SessionHandle<*>) {
        val key = KeyFactory.create(
            handle.descriptor.name,
            handle.descriptor.type,
            handle.descriptor.version
        )

        // A plain HashMap write with no locking, so concurrent register calls need outside
        // synchronization.
        configs[key] = handle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SessionRegistry

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
