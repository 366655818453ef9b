/*
 * TypeToken subclass for Any, so Gson parses JSON without a model class.
 */
package app.auth.types

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
