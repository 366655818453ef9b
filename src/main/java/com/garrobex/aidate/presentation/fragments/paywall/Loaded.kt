/*
 * Billing state carrying the successfully loaded Apphud paywall to display.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import com.apphud.sdk.domain.ApphudPaywall

data class Loaded(val paywall: ApphudPaywall) : BillingState
