/*
 * On construction, builds the root Lb.a_2 from the "_root_" qualifier and the Koin container,
 * keeps it as rootScope, and adds that qualifier to scopes, so the set is never empty after init.
 */
package koin.registry

import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: Koin) {
    val scopes: HashSet<Jb.a_2> = hashSetOf()
    val rootScope: Lb.a_2

    companion object {
        @JvmField
        val ROOT_SCOPE_QUALIFIER = Jb.b_2("_root_")
    }

    init {
        ConcurrentHashMap<String, Lb.a_2>().apply {
            val rootQualifier = ROOT_SCOPE_QUALIFIER
            val root = Lb.a_2(rootQualifier, _koin)
            rootScope = root
            scopes.add(rootQualifier)
            put("_root_", root)
        }
    }
}
