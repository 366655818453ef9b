/*
 * Collects the device's system locales in preference order and cuts each display name down to its
 * first word. One function names the locales in English and the other in the current default
 * locale.
 */
package com.garrobex.aidate.presentation.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LanguageUtils {

    fun getShortNamesInEnglish(): List<String> {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        val list = mutableListOf<String>()
        for (i in 0 until locales.size()) {
            // For example, "English (United States)" becomes "English". A name with no space is
            // kept whole, and null locale entries are skipped.
            locales[i]?.getDisplayName(Locale.ENGLISH)?.let { list.add(it.substringBefore(" ")) }
        }
        return list
    }

    fun getShortNamesToDisplay(): List<String> {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        val list = mutableListOf<String>()
        for (i in 0 until locales.size()) {
            locales[i]?.displayName?.let { list.add(it.substringBefore(" ")) }
        }
        return list
    }
}
