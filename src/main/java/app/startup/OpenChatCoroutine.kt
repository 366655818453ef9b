/*
 * Loads a character by id and navigates the activity's host controller to a fixed destination,
 * passing the character as a parcelable argument.
 */
package app.startup

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.navigation.NavOptions
import com.garrobex.aidate.presentation.MainActivity
import androidx.navigation.fragment.NavHostFragment

suspend fun MainActivity.openChat(characterId: Int) {
    val character = mainViewModel.characterRepository.getCharacterById(characterId)
    // Single-top reuses the destination when it is already on top instead of stacking another
    // copy.
    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
    val fragment: Fragment? = navHostFragment
    // With no host fragment the call ends without navigating.
    if (fragment != null) {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController != null) {
            val bundle = Bundle()
            bundle.putParcelable("character", character)
            bundle.putBoolean("fromSnackbar", false)
            navController.navigate(2131362099, bundle, navOptions)
        }
    }
}
