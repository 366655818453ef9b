/*
 * Defines a singleton reward ad status that is told apart from InitialReward and LoadingReward by
 * its type alone.
 */
package com.garrobex.aidate.domain.repositories

data object RewardLoaded : RewardAdStatus
