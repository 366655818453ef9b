package com.garrobex.aidate.presentation.fragments.paywall

/**
 * A restore found an active subscription.
 */
data object Restored : BillingState
