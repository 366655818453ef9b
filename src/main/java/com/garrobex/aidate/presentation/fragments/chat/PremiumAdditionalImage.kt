/*
 * Another data-free singleton chat event, matched by its single instance.
 */
package com.garrobex.aidate.presentation.fragments.chat

data object PremiumAdditionalImage : ChatEvent
