package com.garrobex.aidate.data.utils

import com.google.gson.reflect.TypeToken

/**
 * Untyped TypeToken used when deserializing tag groups with Gson.
 */
class TagGroupTypeToken : TypeToken<Any>()
