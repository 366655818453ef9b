package com.garrobex.aidate.data.utils

import com.garrobex.aidate.data.network.firebase.models.LanguageStopWords
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type List<LanguageStopWords> at runtime
 * so Gson can deserialize JSON into it.
 */
class ImageStopWordsTypeToken2 : TypeToken<List<LanguageStopWords>>()
