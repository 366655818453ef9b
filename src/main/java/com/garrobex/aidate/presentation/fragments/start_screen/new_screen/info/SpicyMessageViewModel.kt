package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import androidx.lifecycle.ViewModel

/** Which inner step SpicyMessageFragment shows; kept across configuration changes. */
class SpicyMessageViewModel : ViewModel() {
    var currentScreen: SpicyMessageFragment.Screen = SpicyMessageFragment.Screen.SPICY_SCREEN
        private set

    fun updateScreen(screen: SpicyMessageFragment.Screen) {
        currentScreen = screen
    }
}
