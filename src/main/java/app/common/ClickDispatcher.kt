/*
 * Routes a click to one of several actions chosen by the integer type code, casting the two
 * untyped slots to whatever that code expects. Each branch casts obj1 and obj2 only when the click
 * happens. A mismatched pairing is therefore built without error but throws ClassCastException on
 * the first tap. Any code above 5, or below 0, falls into the settings text-editor branch.
 */
package app.common

import android.app.AlertDialog
import android.view.View
import ai.model.AiRequest
import app.auth.types.hasPremium
import app.chat.model.MatchedCharacter
import app.matches2.MatchesGirlCardAdapter
import app.settings.GenerationCallback
import app.settings.SettingsItem
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCongratulationFragment
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.OnBalloonClickListener

@Suppress("UNCHECKED_CAST")
class ClickDispatcher(val type: Int, val obj1: Any?, val obj2: Any?): View.OnClickListener {

    override fun onClick(it: View?) {
        when(type) {
            // Runs the caller's action before dismissing the snackbar; SnackbarHelper builds this
            // exact pairing for its tutorial view.
            0 -> {
                (obj1 as (() -> Unit)).invoke()
                (obj2 as Snackbar).dismiss()
            }
            1 -> {
                val listener = obj1 as OnBalloonClickListener?
                if (listener != null) {
                    listener.onBalloonClick(it!!)
                }
            }
            2 -> {
                (obj1 as AlertDialog).dismiss()
                (obj2 as (() ->Unit)).invoke()
            }
            3 -> {
                (obj1 as GalleryFragment).showCharacter(obj2 as Character)
            }
            4 -> {
                obj1 as GeneratorCongratulationFragment
                // Without premium and with a non-negative regeneration count, only the screen log
                // happens, and nothing is generated or navigated.
                if (!hasPremium() && obj1.getViewModel().regenerationCount >= 0) {
                    obj1.logScreen("generator_congratulation")
                    return
                }
                // Removes the paywall destination and everything above it from the back stack
                // before a new generation starts.
                NavHostFragment.findNavController(obj1).popBackStack(R.id.paywall, true)

                val character = obj1.getViewModel().character
                // Tags go into the request in this fixed order, with age as its decimal string;
                // for example, 23 becomes "23".
                val request = listOf<String>(
                    character.name,
                    character.bodyTypePrompt,
                    character.faceStylePrompt,
                    character.hairStylePrompt,
                    character.hairColorPrompt,
                    character.clothesPrompt,
                    character.age.toString()
                ).let {
                    AiRequest.PerfectGirl(tags = it)
                }
                // The count is raised before generate runs, so the view model already sees the new
                // value during generation.
                obj1.getViewModel().regenerationCount++
                obj1.getViewModel().generate(request)

                NavHostFragment.findNavController(obj1).navigate(
                    R.id.generatorInput,
                    null,
                    obj2 as NavOptions?
                )
            }
            5 -> {
                (obj1 as MatchesGirlCardAdapter).onSendClick?.invoke((obj2 as MatchedCharacter).character)
            }
            else -> {
                (obj1 as SettingsItem.TextEditor).doOnClick.action((obj2 as GenerationCallback))
            }
        }
    }
}
