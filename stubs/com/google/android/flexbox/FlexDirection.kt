// Stand-in for Google's Flexbox FlexDirection constants (com.google.android.flexbox, not served here).
package com.google.android.flexbox

object FlexDirection {
    const val ROW = 0
}
