package com.garrobex.aidate.presentation.fragments.main

import Ga.W_2
import app.dispatch.ActionInvoker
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
import app.di.FeatureDefinitions
import handlers.FragmentClickListener
import kotlinx.coroutines.launch
import app.ui.binding.BottomNavBinding
import layouts.IconBinding
import app.ui.binding.StatsBinding
import mainscreen.LifecycleAwareBlock
import mainscreen.MainFragmentArgs
import mainscreen.SettingsViewModel
import mainscreen.TabBarBlock
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.types.PremiumHelperKt
import views.ViewBinder
import w0.z_2

/**
 * Hosts the bottom tabs, the container their fragments are shown in, a header and the premium
 * animation.
 */
class MainFragment : Fragment() {

    val viewModel: SettingsViewModel by viewModel()
    var binding: StatsBinding? = null
    lateinit var navigation: BottomNavigator

    fun navigateToCharacter(character: Character) {
        val navOptions = z_2(true, false, -1, false, false, -1, -1, -1, -1)
        val navController = z6.a_2.a(this)
        val bundle = Bundle()
        // The target screen reads the character and a fromSnackbar flag from this bundle.
        bundle.putParcelable("character", character)
        bundle.putBoolean("fromSnackbar", false)
        navController.j(2131362099, bundle, navOptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(2131558515, container, false)
        // missingId tracks lookups in rootView and missingNavId those inside bottomNavView; each
        // is set before its lookup, so a throw names the view that failed.
        var missingId = 2131361990
        val bottomNavView = ViewBinder.findChildView(2131361990, rootView)
        if (bottomNavView != null) {
            val bottomNavLayout = bottomNavView as LinearLayout
            var missingNavId = 2131361985
            // Any missing tab view jumps out with return@bindViews to the throw after this block,
            // which reports missingNavId.
            run bindViews@{
                // Result unused, but the view must still be present or inflation fails.
                ViewBinder.findChildView(2131361985, bottomNavView) as AppCompatTextView? ?: return@bindViews
                missingNavId = 2131361986
                val firstLabel = ViewBinder.findChildView(2131361986, bottomNavView) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131361987
                val secondLabel = ViewBinder.findChildView(2131361987, bottomNavView) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131361988
                val thirdLabel = ViewBinder.findChildView(2131361988, bottomNavView) as AppCompatTextView?
                    ?: return@bindViews
                missingNavId = 2131362491
                ViewBinder.findChildView(2131362491, bottomNavView) as AppCompatImageView? ?: return@bindViews
                missingNavId = 2131362492
                val firstItem = ViewBinder.findChildView(2131362492, bottomNavView) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362493
                val firstIcon = ViewBinder.findChildView(2131362493, bottomNavView) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362494
                val secondItem = ViewBinder.findChildView(2131362494, bottomNavView) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362507
                val secondIcon = ViewBinder.findChildView(2131362507, bottomNavView) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362508
                val thirdItem = ViewBinder.findChildView(2131362508, bottomNavView) as ConstraintLayout?
                    ?: return@bindViews
                missingNavId = 2131362509
                val thirdIcon = ViewBinder.findChildView(2131362509, bottomNavView) as AppCompatImageView?
                    ?: return@bindViews
                missingNavId = 2131362510
                val fourthItem = ViewBinder.findChildView(2131362510, bottomNavView) as ConstraintLayout?
                    ?: return@bindViews
                val bottomNav = BottomNavBinding(
                    bottomNavLayout, bottomNavLayout, firstLabel, secondLabel, thirdLabel,
                    firstItem, firstIcon, secondItem, secondIcon, thirdItem, thirdIcon, fourthItem
                )
                missingId = 2131362305
                val fragmentContainer = ViewBinder.findChildView(2131362305, rootView) as FrameLayout?
                if (fragmentContainer != null) {
                    missingId = 2131363095
                    val headerView = ViewBinder.findChildView(2131363095, rootView)
                    if (headerView != null) {
                        val headerLayout = headerView as ConstraintLayout
                        // The title is looked up inside the header, and a miss throws at once with
                        // its own ID rather than through missingId.
                        val headerTitle = ViewBinder.findChildView(2131363098, headerView) as AppCompatTextView?
                        if (headerTitle == null) {
                            val resourceName = headerView.resources.getResourceName(2131363098)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        val header = IconBinding(headerLayout, headerLayout, headerTitle, 3)
                        missingId = 2131363096
                        val premiumAnimation = ViewBinder.findChildView(2131363096, rootView) as LottieAnimationView?
                        if (premiumAnimation != null) {
                            val rootLayout = rootView as ConstraintLayout
                            binding = StatsBinding(rootLayout, bottomNav, fragmentContainer, header, premiumAnimation)
                            return rootLayout
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val resourceName = bottomNavView.resources.getResourceName(missingNavId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        (binding!!.premiumAnimation as LottieAnimationView).visibility =
            viewModel.let { if (!PremiumHelperKt.hasPremium()) View.VISIBLE else View.GONE }
        (binding!!.premiumAnimation as LottieAnimationView).setOnClickListener(FragmentClickListener(this, 18))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here before selectTab; navigation is lateinit, so reading it earlier throws.
        navigation = BottomNavigator(
            activity = requireActivity(),
            fragmentManager = childFragmentManager,
            container = binding!!.fragmentContainer as FrameLayout,
            tabsContainer = binding!!.bottomNav as BottomNavBinding,
            featureDeterminant = FeatureDefinitions(9),
            navigateBlock = ActionInvoker(this, 12),
        )

        Log.d("tag_fragments", "initScreens()")
        // Any failure reading the argument, including a missing key, falls back to the position
        // kept in the view model.
        val nextPosition: Int = try {
            val arguments = requireArguments()
            arguments.classLoader = MainFragmentArgs::class.java.classLoader
            if (!arguments.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            arguments.getInt("position").also {
                // Clearing means the argument is used once; a later onViewCreated finds no key and
                // takes the view-model position.
                requireArguments().clear()
                Log.d("tag_fragments", "posFromArgs $it")
            }
        } catch (e: Exception) {
            viewModel.currentPosition.also { Log.d("tag_fragments", "posFromVM $it") }
        }
        Log.d("tag_fragments", "nextPosition $nextPosition")
        navigation.selectTab(nextPosition)

        // Both coroutines are tied to the fragment's lifecycleScope and cancelled with it.
        lifecycleScope.launch(block = TabBarBlock(binding!!.bottomNav as BottomNavBinding, this, null))
        lifecycleScope.launch(W_2.b, block = LifecycleAwareBlock(this, null))
    }

    /**
     * Hidden shows nothing; Visible carries a titleId.
     */
    sealed class ScreenState {
        data object Hidden : ScreenState()
        data class Visible(val titleId: Int) : ScreenState()
    }
}
