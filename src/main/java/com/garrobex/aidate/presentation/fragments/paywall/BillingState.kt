/*
 * Root of the closed set of billing outcomes a paywall screen handles.
 */
package com.garrobex.aidate.presentation.fragments.paywall

sealed interface BillingState
