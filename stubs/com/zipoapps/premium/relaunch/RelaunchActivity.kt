// Stand-in for the premium SDK's relaunch offer screen: an empty activity.
package com.zipoapps.premium.relaunch

import androidx.appcompat.app.AppCompatActivity

class RelaunchActivity : AppCompatActivity()
