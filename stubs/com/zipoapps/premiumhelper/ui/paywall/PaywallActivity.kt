// Stand-in for the premium SDK's paywall screen (start-like-pro / relaunch offers) and its view
// model: an empty activity; the view model tells where the paywall was opened from.
package com.zipoapps.premiumhelper.ui.paywall

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PaywallActivity : AppCompatActivity()

class PaywallViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    var fromStartLikePro: Boolean = false
}
