package com.garrobex.aidate.presentation.fragments.paywall

/**
 * Nothing loaded or answered yet; the paywall waits.
 */
data object Initial : BillingState
