/*
 * Billing state that carries the Apphud product whose subscription succeeded.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import com.apphud.sdk.domain.ApphudProduct

data class SuccessfulSubscription(val product: ApphudProduct): BillingState
