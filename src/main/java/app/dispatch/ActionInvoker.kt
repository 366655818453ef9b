/*
 * Wraps one of many no-argument callbacks in a single function object. The constructor fixes a
 * target and a kind, and each call to invoke casts the target to the type that kind expects and
 * runs that branch. Some branches navigate, post state or log analytics and return Unit; others
 * return a view, a DAO, a config value or a parameter holder for the caller to use. A target of
 * the wrong type for its kind is not caught at construction and fails with ClassCastException only
 * when invoke runs.
 */
package app.dispatch

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.room.InvalidationTracker
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB_Impl
import com.garrobex.aidate.presentation.SplashActivity
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.start_screen.load_characters.LoadCharactersFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification.AskNotificationFragment
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zipoapps.premiumhelper.util.InterstitialCapping
import lambdas.FragmentAction
import org.koin.core.parameter.parametersOf
import com.zipoapps.premiumhelper.ui.paywall.PaywallActivity
import com.zipoapps.premiumhelper.ui.paywall.PaywallViewModel
import com.zipoapps.premiumhelper.configuration.ConfigKeys

/**
 * Several no-argument callbacks merged into one class; [kind] selects the body run by [invoke].
 */
class ActionInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 14 have their own branches, and any other value, negative ones included, runs the
     * last branch, which expects a settings fragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Unit is returned explicitly so every branch gives the when expression a value for
            // the Any? result.
            androidx.navigation.fragment.NavHostFragment.findNavController(target as AskNotificationFragment).navigate(R.id.startVideoFragment, null, null)
            Unit
        }
        // The lookup yields null if the activity's current layout holds no view with this id.
        1 -> (target as PHSplashActivity).findViewById<TextView>(2131362789)
        // The configured value is narrowed to Int before being widened to Long.
        2 -> (target as InterstitialCapping).configuration.get(ConfigKeys.PH_INTERSTITIAL_ON_ACTION_CAPPING_SECONDS).toInt().toLong()
        3 -> {
            val splashActivity = target as SplashActivity
            splashActivity.readyState.postValue(true)
            Unit
        }

        // The target is itself a callback; its result is discarded and Unit is returned in its
        // place.
        4 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        5 -> (target as PaywallActivity).findViewById<TextView>(2131363173)
        // The fromStartLikePro flag wins over any saved source, so with the flag true a saved
        // "source" of any value is ignored.
        6 -> {
            val viewModel = target as PaywallViewModel
            // Falls back to "relaunch" when no source was saved.
            if (viewModel.fromStartLikePro) "start_like_pro"
            else viewModel.savedStateHandle.get<String>("source") ?: "relaunch"
        }
        // No method is called here, so the branch's only possible effect is a ClassCastException
        // for a target of another type.
        7 -> {
            target as InvalidationTracker
            Unit
        }
        8 -> (target as AppDB_Impl).galleryDao()
        // The fragment's parameter is wrapped for a Koin lookup made by the caller.
        9 -> parametersOf((target as GalleryFragment).viewModelParameter())
        10 -> {
            val generatorNameEthnicityFragment = target as GeneratorNameEthnicityFragment
            // screen_class comes from the runtime class, so a subclass instance logs the
            // subclass's simple name.
            Firebase.analytics.logEvent("screen_view", bundleOf(
                "screen_class" to generatorNameEthnicityFragment.javaClass.simpleName,
                "screen_name" to "generator_name_and_ethnicity"
            ))
            Unit
        }

        11 -> {
            val generatorOccupationFragment = target as GeneratorOccupationFragment
            // The event matches the name-and-ethnicity one except for its screen_name.
            Firebase.analytics.logEvent("screen_view", bundleOf(
                "screen_class" to generatorOccupationFragment.javaClass.simpleName,
                "screen_name" to "generator_occupation"
            ))
            Unit
        }
        12 -> {
            val mainFragment = target as MainFragment
            androidx.navigation.fragment.NavHostFragment.findNavController(mainFragment).navigate(2131362345, null, null)
            Unit
        }
        13 -> (target as ContactSupportActivity).findViewById<EditText>(2131362239)
        // The FragmentAction is created but not run; the caller decides when to invoke it.
        14 -> FragmentAction(target as LoadCharactersFragment, 2)
        else -> {
            val fragment = target as com.zipoapps.premiumhelper.ui.settings.a_2
            val bundle = Bundle()
            bundle.putInt("RESULT", 13627834)
            // The same bundle is posted under "RESULT" to the activity's manager and to the
            // fragment's child manager, so listeners on either receive it.
            fragment.requireActivity().supportFragmentManager.setFragmentResult("RESULT", bundle)
            fragment.childFragmentManager.setFragmentResult("RESULT", bundle)
            val hostActivity = fragment.requireActivity()
            // Only a PHSettingsActivity host also gets an activity result; any other host receives
            // only the fragment results.
            val activity = if (hostActivity is PHSettingsActivity) hostActivity else null
            if (activity != null) activity.setResult(13627834)
            Unit
        }
    }
}
