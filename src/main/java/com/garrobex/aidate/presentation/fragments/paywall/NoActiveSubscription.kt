/*
 * Billing state meaning the user holds no active subscription.
 */
package com.garrobex.aidate.presentation.fragments.paywall

data object NoActiveSubscription : BillingState
