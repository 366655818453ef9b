/*
 * Runs a no-argument callback path chosen by caseId, casting target and argument to the types that
 * case expects, so a mismatched pair fails with ClassCastException only when invoke is called.
 * Case 0 closes a Balloon and then runs the callback. Case 1 starts a detail-loading coroutine.
 * Every other id records a happy moment, updates the capping timestamp when the configuration asks
 * for global capping, and then runs the callback.
 */
package app.common

import androidx.lifecycle.lifecycleScope

import com.skydoves.balloon.Balloon

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment

import com.zipoapps.premiumhelper.configuration.RemoteConfiguration

import details.CharacterDetailsTask

import android.util.Log

import com.zipoapps.premiumhelper.util.HappyMomentHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.zipoapps.premiumhelper.configuration.ConfigKeys

import java.util.Locale

/**
 * Runs one of several actions, selected by [caseId], on [target] with [argument].
 */
class ActionInvoker(
    val caseId: Int,
    val target: Any,
    val argument: Any
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> {
                (target as Balloon).dismiss()
                (argument as () -> Any?)()
            }

            1 -> {
                val fragment = target as CharacterDetailsFragment
                // The task is launched in the fragment's lifecycleScope, so it is cancelled once
                // the fragment's lifecycle is destroyed. invoke returns at once without waiting
                // for it.
                fragment.lifecycleScope.launch(
                    block = CharacterDetailsTask(
                        argument as Character,
                        fragment,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val happyMomentRepository = target as HappyMomentHelper
                val options = happyMomentRepository.options
                // The moment is recorded before the capping type is read, so it is recorded
                // whatever type the configuration holds.
                options.record()
                val cappingTypeParam = ConfigKeys.PH_HAPPY_MOMENT_CAPPING_TYPE
                val configuration = happyMomentRepository.config
                val key = cappingTypeParam.name
                val defaultValue = cappingTypeParam.default
                val value = configuration.getValue(
                    configuration,
                    key,
                    defaultValue
                ) as String
                // Parsing uppercases with Locale.ROOT, so a remote value such as "global" becomes
                // GLOBAL on any device locale. An unknown value is logged and replaced by the
                // key's default.
                val cappingType = try {
                    RemoteConfiguration.CappingType.valueOf(value.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    Log.w("PremiumHelper", "Invalid remote value for for '" + key.javaClass.simpleName + "': " + value + ". Returning key's default value.")
                    RemoteConfiguration.CappingType.valueOf((defaultValue as String).uppercase(Locale.ROOT))
                }
                // Only GLOBAL capping stamps the current time in preferences. Any other valid type
                // leaves the stored timestamp untouched.
                if (cappingType == RemoteConfiguration.CappingType.GLOBAL) {
                    val currentTimeMillis = System.currentTimeMillis()
                    happyMomentRepository.preferences.put(
                        currentTimeMillis,
                        "happy_moment_capping_timestamp"
                    )
                }
                (argument as () -> Any?)()
            }
        }
    }
}
