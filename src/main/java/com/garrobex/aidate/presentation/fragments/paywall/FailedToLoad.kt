/*
 * Billing state for when the paywall could not be loaded.
 */
package com.garrobex.aidate.presentation.fragments.paywall

data object FailedToLoad : BillingState
