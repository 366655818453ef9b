package com.garrobex.aidate.utils

/** The blurred copy of a gallery photo: "b" before the number its file name carries ("hot_3.webp" → "hot_b3.webp"). */
fun String.addBBeforeDigit(): String {
    val name = substringAfterLast('/')
    val digit = name.indexOfFirst { it.isDigit() }
    if (digit < 0) return this
    return substringBeforeLast(name) + name.substring(0, digit) + "b" + name.substring(digit)
}
