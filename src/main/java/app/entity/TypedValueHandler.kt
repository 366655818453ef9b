/*
 * One class serves four callback interfaces, and its type code, fixed at construction, picks the
 * rule in the list-size check d and the value check h. Methods a and e pass their arguments
 * straight to outside functions. The companion adds hashing steps and a null-guarded evaluation.
 */
package app.entity

import android.view.ViewGroup
import com.google.firebase.datatransport.TransportRegistrar
import e8.g_2
import e8.m_2
import o5.d_2
import o5.t_2
import org.json.JSONObject
import r8.i_2
import r8.j
import r8.u_2
import w8.f_2
import java.util.regex.Pattern

// Shared implementation of several callbacks; [type] selects the behaviour.
class TypedValueHandler(val type: Int) : d_2, i_2, m_2, g_2 {

    override fun a(group: ViewGroup, first: B9.m_2, second: B9.m_2): u_2.a_2 {
        return j(group, first, second)
    }

    /**
     * Type 20 needs two or more elements and every other type needs one, so a one-item list passes
     * for type 7 but fails for type 20.
     */
    override fun d(list: List<*>): Boolean {
        return when (type) {
            7 -> list.size >= 1
            8 -> list.size >= 1
            15 -> list.size >= 1
            20 -> list.size >= 2
            else -> list.size >= 1
        }
    }

    override fun e(container: t_2): Any {
        return TransportRegistrar.b(container)
    }

    /**
     * Types 16, 17, 21, 22, 23, 24 and 26 cast to Double and the rest cast to Long; a value of the
     * other class throws ClassCastException.
     */
    override fun h(value: Any): Boolean {
        return when (type) {
            5 -> value as Long >= 0L
            6 -> value as Long >= 0L
            9 -> value as Long >= 0L
            10 -> {
                val longValue = value as Long
                longValue >= 0L && longValue < 100L
            }
            11 -> value as Long >= 0L
            12 -> value as Long >= 0L
            // "_a1" passes; "1a" fails because the first character must be a letter or underscore.
            13 -> Pattern.matches("^[a-zA-Z_][a-zA-Z0-9_]*\$", value as String)
            14 -> value as Long >= 0L
            16 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            17 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            18 -> value as Long >= 0L
            19 -> value as Long >= 0L
            21 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            22 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            23 -> value as Double > 0.0
            24 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            25 -> value as Long >= 0L
            26 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            27 -> value as Long >= 0L
            else -> value as Long >= 0L
        }
    }

    companion object {
        @JvmStatic
        fun hashWithLong(hash: Int, multiplier: Int, value: Long): Int {
            // Wraps on Int overflow; hash 1, multiplier 31 and value 5L give (5 + 1) * 31 = 186.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashWithBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
            // True hashes to 1231 and false to 1237, so hash 0, multiplier 31 and true give 38161.
            return (value.hashCode() + hash) * multiplier
        }

        // Both arguments must be present; the names are reported when one is missing.
        @JvmStatic
        fun evaluate(environment: f_2?, environmentName: String, json: JSONObject?, jsonName: String): Boolean {
            // The environment is checked first, so if both are null its name is the one reported.
            if (environment == null) throw NullPointerException(environmentName)
            if (json == null) throw NullPointerException(jsonName)
            return environment.g()
        }
    }
}
