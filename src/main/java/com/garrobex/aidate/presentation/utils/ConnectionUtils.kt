/*
 * Checks internet reachability two ways: an HTTP request to google.com with a 3-second connect
 * timeout, where 200 or 403 means reachable and any exception means not, and one system ping that
 * succeeds only on exit code 0.
 */
package com.garrobex.aidate.presentation.utils

import java.net.HttpURLConnection
import java.net.URL

fun isGoogleAvailable(): Boolean {
    return try {
        val url = URL("https://google.com")
        val urlConn = url.openConnection() as HttpURLConnection
        try {
            urlConn.setRequestProperty("connection", "close")
            urlConn.connectTimeout = 3000
            urlConn.connect()
            val responseCode = urlConn.responseCode
            if (responseCode == 200 || responseCode == 403) {
                true
            } else {
                false
            }
        } finally {
            // Runs whether the status check returned or threw, so the connection is released
            // either way.
            urlConn.disconnect()
        }
    } catch (ignored: Exception) {
        false
    }
}

fun pingWebsite(): Boolean {
    val process = Runtime.getRuntime().exec("ping -c 1 google.com")
    return try {
        process.waitFor() == 0
    } finally {
        process.destroy()
    }
}
