// Stand-in for the premium SDK's settings screen: an empty activity.
package com.zipoapps.premiumhelper.ui.settings

import androidx.appcompat.app.AppCompatActivity

class PHSettingsActivity : AppCompatActivity()
