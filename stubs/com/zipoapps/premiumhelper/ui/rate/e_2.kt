// Stand-in for the premium SDK's other rate-us dialog (the one with a negative answer): a plain
// dialog fragment; the flag c says an answer was given.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class e_2 : DialogFragment() {
    @JvmField var c: Boolean = false
}
