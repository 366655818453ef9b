/*
 * Subclassing TypeToken keeps MutableList<Any> at runtime for Gson's generic parsing.
 */
package app.auth.types

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<MutableList<Any>>()
