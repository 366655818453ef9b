/*
 * Common type for the achievement screen states that AchieveViewModel publishes through its state
 * flow.
 */
package com.garrobex.aidate.presentation.fragments.main.achive

sealed interface AchieveScreenState
