package com.garrobex.aidate.presentation.utils

import android.view.View
import com.lvsmsmvh.infinitelibrary.InfiniteAnim

/** The app's call-to-action pulse: the view grows and shrinks until the animation is cancelled. */
fun InfiniteAnim.doDefaultAnimOn(view: View) = enlargeSmallOn(view)
