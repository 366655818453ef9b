/*
 * Data-free singleton chat event with a generated toString and equals.
 */
package com.garrobex.aidate.presentation.fragments.chat

data object MissedToOpenImage : ChatEvent
