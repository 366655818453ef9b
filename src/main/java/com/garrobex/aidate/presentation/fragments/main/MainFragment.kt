/*
 * Hosts the main screen: a bottom navigation bar with four tabs, a container for tab fragments, a
 * header and a premium banner animation. onCreateView looks up every required view, builds the
 * nested BottomNavBinding and header binding, and stores them in a StatsBinding, throwing with the
 * missing view's resource name if any lookup fails. onViewCreated then wires a BottomNavigator to
 * the child fragment manager and container, picks the starting tab from the arguments or the view
 * model, and starts collecting badges and header state. onResume shows the banner only without
 * premium.
 */
package com.garrobex.aidate.presentation.fragments.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.tabs.BottomNavigator
import com.airbnb.lottie.LottieAnimationView
import com.garrobex.aidate.domain.enteties.Character
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.databinding.ToolbarMatchesBinding
import kotlinx.coroutines.Dispatchers
import com.garrobex.aidate.presentation.utils.showPaywall
import kotlinx.coroutines.launch
import app.ui.binding.BottomNavBinding
import app.ui.binding.StatsBinding
import mainscreen.collectHeaderState
import settings.SettingsViewModel
import mainscreen.collectTabBadges
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.types.hasPremium

class MainFragment : Fragment() {

    /**
     * Supplies currentPosition, the starting tab used when no position argument can be read.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Set only when onCreateView succeeds; onViewCreated and onResume dereference it with !!, so
     * they rely on the view having been created.
     */
    var binding: StatsBinding? = null
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigation: BottomNavigator

    /**
     * Passes the character as the "character" parcelable with fromSnackbar false; single-top keeps
     * a second copy of the destination from stacking if it is already on top.
     */
    fun navigateToCharacter(character: Character) {
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putParcelable("character", character)
        bundle.putBoolean("fromSnackbar", false)
        navController.navigate(2131362099, bundle, navOptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(2131558515, container, false)
        // missingId names the root-level view being looked up, and missingNavId below does the
        // same inside the bottom bar, so each throw reports the first lookup that failed.
        var missingId = 2131361990
        val bottomNavView = ViewBindings.findChildViewById<View>(rootView, 2131361990)
        if (bottomNavView != null) {
            val bottomNavLayout = bottomNavView as LinearLayout
            var missingNavId = 2131361985
            // Each lookup in this block returns early from the labeled run on null, which drops
            // through to the throw after it with missingNavId still naming the failed view.
            run bindViews@{
                val fourthBadge = ViewBindings.findChildViewById(bottomNavView, 2131361985) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131361986
                val firstLabel = ViewBindings.findChildViewById(bottomNavView, 2131361986) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131361987
                val secondLabel = ViewBindings.findChildViewById(bottomNavView, 2131361987) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131361988
                val thirdLabel = ViewBindings.findChildViewById(bottomNavView, 2131361988) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131362491
                val fourthIcon = ViewBindings.findChildViewById(bottomNavView, 2131362491) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362492
                val firstItem = ViewBindings.findChildViewById(bottomNavView, 2131362492) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362493
                val firstIcon = ViewBindings.findChildViewById(bottomNavView, 2131362493) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362494
                val secondItem = ViewBindings.findChildViewById(bottomNavView, 2131362494) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362507
                val secondIcon = ViewBindings.findChildViewById(bottomNavView, 2131362507) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362508
                val thirdItem = ViewBindings.findChildViewById(bottomNavView, 2131362508) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362509
                val thirdIcon = ViewBindings.findChildViewById(bottomNavView, 2131362509) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362510
                val fourthItem = ViewBindings.findChildViewById(bottomNavView, 2131362510) as ConstraintLayout?
                    ?: return@bindViews
                // The bottom bar's LinearLayout is passed twice, in the first two parameter slots.
                val bottomNav = BottomNavBinding(
                    bottomNavLayout, bottomNavLayout, firstLabel, secondLabel, thirdLabel,
                    firstItem, firstIcon, secondItem, secondIcon, thirdItem, thirdIcon, fourthItem,
                    fourthIcon, fourthBadge
                )
                // From here missingId tracks root-level views again; a failure in this part falls
                // to the throw at the end of the labeled block.
                missingId = 2131362305
                val fragmentContainer = ViewBindings.findChildViewById(rootView, 2131362305) as FrameLayout?
                if (fragmentContainer != null) {
                    missingId = 2131363095
                    val headerView = ViewBindings.findChildViewById<View>(rootView, 2131363095)
                    if (headerView != null) {
                        val headerLayout = headerView as ConstraintLayout
                        // The header title is checked and reported by its own ID because missingId
                        // does not track it.
                        val headerTitle = ViewBindings.findChildViewById(headerView, 2131363098) as AppCompatTextView?
                        if (headerTitle == null) {
                            val resourceName = headerView.resources.getResourceName(2131363098)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        val header = ToolbarMatchesBinding.bind(headerLayout)
                        missingId = 2131363096
                        val premiumAnimation = ViewBindings.findChildViewById(rootView, 2131363096) as LottieAnimationView?
                        if (premiumAnimation != null) {
                            val rootLayout = rootView as ConstraintLayout
                            binding = StatsBinding(rootLayout, bottomNav, fragmentContainer, header, premiumAnimation)
                            return rootLayout
                        }
                    }
                }
                // Reached only when a root-level view after the bottom bar is missing.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val resourceName = bottomNavView.resources.getResourceName(missingNavId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Reached when the bottom bar itself is missing; missingId still holds its ID.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Banner visibility is recomputed on every resume, so a change in premium status shows up when
     * the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        (binding!!.bodyView as LottieAnimationView).visibility =
            viewModel.let { if (!hasPremium()) View.VISIBLE else View.GONE }
        (binding!!.bodyView as LottieAnimationView).setOnClickListener { showPaywall(this, "main_premium") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding's titleView supplies the FrameLayout container and its rootLayout the
        // BottomNavBinding, matching the order in which onCreateView built the StatsBinding.
        navigation = BottomNavigator(
            owner = requireActivity(),
            fragmentManager = childFragmentManager,
            container = binding!!.titleView as FrameLayout,
            binding = binding!!.rootLayout as BottomNavBinding,
            onTabSelected = { _, _ -> }, // app.di emptyFragmentCallback (FeatureDefinitions 9): no-op
            // The generator tab opens the generator (ActionInvoker kind 12).
            onReselect = { NavHostFragment.findNavController(this).navigate(2131362345, null, null) },
        )

        Log.d("tag_fragments", "initScreens()")
        // The position argument is honoured once: it is read and the arguments are cleared, so a
        // recreated view falls back to viewModel.currentPosition. Any exception, including the
        // missing-key one thrown here, also falls back; with no argument and currentPosition 2,
        // selectTab(2) is called.
        val nextPosition: Int = try {
            val arguments = requireArguments()
            arguments.classLoader = MainFragmentArgs::class.java.classLoader
            if (!arguments.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            arguments.getInt("position").also {
                requireArguments().clear()
                Log.d("tag_fragments", "posFromArgs $it")
            }
        } catch (e: Exception) {
            viewModel.currentPosition.also { Log.d("tag_fragments", "posFromVM $it") }
        }
        Log.d("tag_fragments", "nextPosition $nextPosition")
        // The tab is selected before either collector is launched, so their first emissions arrive
        // with a tab already chosen.
        navigation.selectTab(nextPosition)

        // Both coroutines are tied to the view lifecycle's scope and cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { collectTabBadges(binding!!.rootLayout as BottomNavBinding) }
        // Header state is collected on the IO dispatcher, while badges stay on lifecycleScope's
        // main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { collectHeaderState() }
    }

    /**
     * Either hidden or visible with a title resource ID; no other state exists.
     */
    sealed class ScreenState {
        data object HiddenState : ScreenState()
        data class VisibleState(val titleId: Int) : ScreenState()
    }

    /** The header title a tab asks for (SettingsFragment's form of VisibleState). */
    sealed class ToolbarTitle {
        /**
         * The only variant, carrying the title's resource ID.
         */
        data class Resource(val titleId: Int) : ToolbarTitle()
    }
}
