// Stand-in for the premium SDK's "start like pro" offer screen: an empty activity.
package com.zipoapps.premium.start_like_pro

import androidx.appcompat.app.AppCompatActivity

class StartLikeProActivity : AppCompatActivity()
