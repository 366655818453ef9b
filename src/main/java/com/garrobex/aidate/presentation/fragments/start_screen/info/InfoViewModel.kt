/*
 * Passes the subscription check through to the UI, returning whatever AppHudRepository reports.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.info

import androidx.lifecycle.ViewModel
import com.garrobex.aidate.domain.repositories.AppHudRepository

class InfoViewModel(
    private val appHudRepository: AppHudRepository
): ViewModel() {

    fun isUserSubscribed(): Boolean {
        return appHudRepository.isUserSubscribed()
    }

}
