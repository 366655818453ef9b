/*
 * Shows a match screen for the Character passed in the arguments: its avatar is loaded through
 * Glide, a Lottie animation plays, the title zooms in and the button gets the default animation.
 * onCreateView inflates the layout into a binding that lives until onDestroyView, and
 * onViewCreated then reads that binding, so every binding!! call is valid only between those two
 * callbacks. The main button hands the character to startChat, which logs an analytics event and
 * navigates to the chat. The close icon is visible only when hasPremium() is true and leaves the
 * screen through navigateAfterMatch.
 */
package com.garrobex.aidate.presentation.fragments.found_match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import language.dialog.LanguageSettingsViewModel as CoinsViewModel
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ui.binding.FoundMatchFragmentBinding
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.SettingsViewModel as MatchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.SessionRepository
import app.chat.model.LikeStatus
import app.auth.types.hasPremium

class FoundMatchFragment : Fragment() {

    private val viewAnimationHost = infiniteAnim()
    private val sessionRepository by inject<SessionRepository>()
    private val coinsViewModel by viewModel<CoinsViewModel>()
    private val matchViewModel by viewModel<MatchViewModel>()


    /**
     * Nullable so the fragment drops its view references when the view is destroyed; it is
     * non-null only from onCreateView until onDestroyView.
     */
    private var binding: FoundMatchFragmentBinding?  = null

    /**
     * Does nothing unless hasPremium() is true. It then pops one back-stack entry, or, when the
     * current destination is chatsFragment, navigates to navigation_home with position 0 instead.
     */
    fun navigateAfterMatch() {
        val currentDestinationId = findNavController().currentBackStackEntry?.destination?.id

        if (hasPremium()) {
            if (currentDestinationId != R.id.chatsFragment) {
                findNavController().popBackStack()
            } else {
                val navController = findNavController()
                navController.navigate(
                    R.id.navigation_home,
                        bundleOf("position" to 0),
                    null
                )
            }
        }
    }

    /**
     * The flag only chooses the analytics event; when it is false, the first-matches preference is
     * also marked as shown. In both cases the chat receives a copy of the character with
     * likedStateFromUser set to LIKED.
     */
    fun startChat(character: Character, fromSnackbar: Boolean) {
        if (fromSnackbar) {
            val params = Bundle()
            params.putInt("item", 1)
            Firebase.analytics.logEvent("start_chat", params)
        } else {
            coinsViewModel.preferences.setFirstMatchesShown()
            val params = Bundle()
            params.putInt("item", 1)
            Firebase.analytics.logEvent("start_first_chat", params)
        }

        // These keys are exactly the ones ChatFragmentArgs.fromBundle requires; dropping either
        // one makes the chat screen's argument parsing throw IllegalArgumentException.
        val bundle = Bundle().apply {
            putParcelable(
                "character",
                character.copy(likedStateFromUser = LikeStatus.LIKED)
            )
            putBoolean("fromSnackbar", false)
        }

        // Opens the chat and pops the back stack up to the messages destination
        lifecycleScope.launch(Dispatchers.Main) {
            val navController = findNavController()
            // With inclusive set to true, navigation_messages itself is popped along with
            // everything above it, and single-top reuses a chatFragment already on top.
            val opts = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.navigation_messages, true)
                .build()
            navController.navigate(R.id.chatFragment, bundle, opts)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Each lookup throws NullPointerException naming the missing id, so a layout without one
        // of these views fails here at inflation.
        val view = inflater.inflate(R.layout.found_match_fragment, container, false)
        val crossImageView = view.findViewById<ImageView>(R.id.closeImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeImageView))
        val button = view.findViewById<AppCompatButton>(R.id.button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        val avatarImageView = view.findViewById<ImageView>(R.id.avatarImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatarImageView))
        val imageView = view.findViewById<LottieAnimationView>(R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val textView = view.findViewById<TextView>(R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        // The layout root is cast to ConstraintLayout; any other root type throws
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout

        // The views are passed by position, so their order must follow the binding constructor's
        // parameter order.
        binding = FoundMatchFragmentBinding(
                constraintLayout,
                crossImageView,
                button,
                avatarImageView,
                imageView,
                textView
        )

        return constraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment, which can outlive its view, holds no destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        matchViewModel.onViewCreated()

        // requireArguments throws IllegalStateException without an arguments Bundle, and
        // fromBundle throws when the character is missing or null.
        val character = FoundMatchFragmentArgs.fromBundle(requireArguments()).character

        // Read once, the same value sets the close icon's visibility and is the flag startChat
        // receives, so it also decides which analytics event is logged.
        val isSubscribed = hasPremium()
        if (isSubscribed) {
            binding!!.closeImageView.visibility = View.VISIBLE
        } else {
            binding!!.closeImageView.visibility = View.GONE
        }

        binding!!.button.setOnClickListener { startChat(character, isSubscribed) }
        binding!!.closeImageView.setOnClickListener { navigateAfterMatch() }

        Glide.with(requireContext()).load(character.avatarUrl).into(binding!!.avatarView)

        // Scales from 4x down to 1x on both axes around a pivot at the view's horizontal centre
        // (0.5) and bottom edge (1.0), so the title shrinks toward its bottom centre.
        val zoom: Animation = ScaleAnimation(
            4f,
            1f,
            4f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        ).apply {
            // fillAfter keeps the final 1x scale after the 500 ms run ends, and the decelerate
            // interpolator slows the shrink near its end.
            fillAfter = true
            duration = 500
            setInterpolator(context, android.R.anim.decelerate_interpolator)
        }

        binding!!.animationView.playAnimation()
        binding!!.titleView.startAnimation(zoom)

        viewAnimationHost.value.doDefaultAnimOn(binding!!.button)

        // The cast throws ClassCastException if the hosting activity is not MainActivity.
        val mainActivity = requireActivity() as MainActivity
    }

}
