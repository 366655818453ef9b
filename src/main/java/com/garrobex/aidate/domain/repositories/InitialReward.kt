/*
 * Defines a singleton reward ad status value that is matched by type, with no fields.
 */
package com.garrobex.aidate.domain.repositories

data object InitialReward : RewardAdStatus
