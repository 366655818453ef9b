package com.garrobex.aidate.presentation.fragments.paywall

/** PaywallFragment2 reads the arguments of the paywall destinations: from, characterId = -1. */
typealias PaywallFragment2Args = PaywallFragmentArgs
