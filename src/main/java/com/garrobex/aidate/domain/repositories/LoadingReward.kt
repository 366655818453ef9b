/*
 * Defines another singleton reward ad status, which prints by name because it is a data object.
 */
package com.garrobex.aidate.domain.repositories

data object LoadingReward : RewardAdStatus
