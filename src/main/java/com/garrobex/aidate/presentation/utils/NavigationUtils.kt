package com.garrobex.aidate.presentation.utils

import android.app.Activity
import android.content.Intent
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.main._navigation.MainScreenNavigation

/** Opens the main screen at a tab, through MainActivity's "ACTION_NAVIGATE_TO_MAIN_WITH_POSITION". */
private fun openMainAt(activity: Activity, position: Int) = activity.startActivity(
    Intent(activity, MainActivity::class.java).setAction("ACTION_NAVIGATE_TO_MAIN_WITH_POSITION").putExtra("position", position)
)

/** The search-pair tab: the first tab of the main screen's BottomNavigator. */
fun goToSearchPair(activity: Activity) = openMainAt(activity, 0)

/** The achievements page of the old tab shell (MainScreenNavigation.ACHIEVEMENTS). */
fun Activity.goToAchieveFragment() = openMainAt(this, MainScreenNavigation.ACHIEVEMENTS)

/** The shop page of the old tab shell (MainScreenNavigation.SHOP). */
fun goToShop(activity: Activity) = openMainAt(activity, MainScreenNavigation.SHOP)
