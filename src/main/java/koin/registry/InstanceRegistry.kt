/*
 * Pairs a Koin container with a concurrent instance map and an Int-keyed definition map.
 */
package koin.registry

import Fb.d_2
import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: Koin) {
    val instances: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    val definitions: HashMap<Int, d_2<*>> = hashMapOf()
}
