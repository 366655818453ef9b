package com.garrobex.aidate.presentation.fragments.main.achive

/** AchieveViewModel's state before loadAchieves has both lists. */
object Initial : AchieveScreenState
