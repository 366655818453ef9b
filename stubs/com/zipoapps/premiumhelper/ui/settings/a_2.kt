// Stand-in for the premium SDK's settings fragment: an empty fragment.
package com.zipoapps.premiumhelper.ui.settings

import androidx.fragment.app.Fragment

class a_2 : Fragment()
