package com.garrobex.aidate.presentation.utils

import android.content.res.Resources

/** dp to sp with the system display metrics (a text size in sp that shows as this many dp). */
fun Int.dpToSp(): Float = this * Resources.getSystem().displayMetrics.density / Resources.getSystem().displayMetrics.scaledDensity
