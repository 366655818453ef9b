package com.garrobex.aidate.presentation.fragments.paywall

/**
 * The restore failed.
 */
data object RestoreError : BillingState
