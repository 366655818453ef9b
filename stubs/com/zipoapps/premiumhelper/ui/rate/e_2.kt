// Stand-in for the premium SDK's other rate-us dialog (the one with a negative answer): a plain
// dialog fragment.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class e_2 : DialogFragment()
