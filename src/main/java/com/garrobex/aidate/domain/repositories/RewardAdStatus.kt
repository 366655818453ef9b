/*
 * Sealed, so every implementation must sit in this module and package, which lets a when over it
 * be exhaustive.
 */
package com.garrobex.aidate.domain.repositories

sealed interface RewardAdStatus
