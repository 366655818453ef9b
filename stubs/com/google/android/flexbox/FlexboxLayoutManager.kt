// Stand-in for Google's Flexbox (com.google.android.flexbox, not served here): a vertical list
// that keeps the flex direction it is given; rows are not wrapped.
package com.google.android.flexbox

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class FlexboxLayoutManager(context: Context?) : LinearLayoutManager(context) {
    var flexDirection: Int = FlexDirection.ROW
}
