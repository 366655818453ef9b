/*
 * Shows a character's profile card built from the character in the fragment arguments, and links
 * out to other screens from it. onCreateView inflates the layout and builds a CardStackBinding
 * from required child views, throwing with the resource name of the first one missing.
 * onViewCreated then fills those views from the character, and two Firebase Remote Config flags
 * can hide the description and the interest tags. The binding exists only between onCreateView and
 * onDestroyView. navigateOnStart either relaunches the about screen with the same character or
 * pops the back stack, depending on shouldNavigate and the current destination.
 */
package com.garrobex.aidate.presentation.fragments.character_details

import app.dialog.ActionClickListener
import app.pairing.TagAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragmentArgs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.handlers.ClickDispatcher
import app.ui.binding.CardStackBinding
import details.AvatarUrlLoader
import details.CharacterClickListener
import details.GalleryButtonClickListener
import details.ProfileCardClickListener
import profile.ProfileViewModel
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils
import kotlinx.coroutines.launch
import androidx.navigation.NavOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale

class CharacterDetailsFragment : Fragment() {

    /**
     * Null before onCreateView returns and again after onDestroyView; set only when every required
     * child view was found.
     */
    var _binding: CardStackBinding? = null

    /**
     * Throws NullPointerException if read while _binding is null, so only use it while the view
     * exists.
     */
    private val binding: CardStackBinding get() = _binding!!
    
    /**
     * Read only by navigateOnStart; while false, that method always pops the back stack.
     */
    var shouldNavigate: Boolean = false

    /**
     * Koin supplies the ProfileViewModel, scoped to this fragment.
     */
    val viewModel: ProfileViewModel by viewModel()

    /**
     * Relaunches the about screen only when shouldNavigate is true and the current back stack
     * entry is already aboutCardFragment; every other case falls through to popBackStack.
     */
    fun navigateOnStart() {
        if (shouldNavigate) {
            val currentDestination = NavHostFragment.findNavController(this)
                .currentBackStackEntry
            if (currentDestination != null && currentDestination.destination.id == R.id.aboutCardFragment) {
                // popUpTo homeScreenFragment with inclusive true removes that entry and everything
                // above it before the new one is pushed; -1 leaves each transition without an
                // animation resource.
                val animBuilder = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setRestoreState(false)
                    .setPopUpTo(R.id.homeScreenFragment, true,
                    false)
                    .setEnterAnim(-1)
                    .setExitAnim(-1)
                    .setPopEnterAnim(-1)
                    .setPopExitAnim(-1)
                    .build()

                val navOptions = animBuilder

                val arguments = Bundle()
                // Passes on the same character parcel this fragment received, with fromSnackbar
                // fixed to false.
                arguments.putParcelable("character", FoundMatchFragmentArgs.fromBundle(requireArguments()).character)
                arguments.putBoolean("fromSnackbar", false)

                NavHostFragment.findNavController(this).navigate(R.id.aboutCardFragment, arguments, navOptions)
                
                return
            }
        }


            // Reached when shouldNavigate is false or the current destination is not
            // aboutCardFragment.
            NavHostFragment.findNavController(this)
                .popBackStack()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container here; the fragment manager attaches the returned
        // view.
        val view = inflater.inflate(2131558489, container, false)
        // Id of the required view being looked up; reported when it is missing
        var missingId = 2131361885
        // Each lookup sets missingId before it runs, so a null result leaves the run block with
        // missingId naming exactly that view.
        run {
            val textView1 = ViewBindings.findChildViewById<View>(view, 2131361885) as TextView? ?: return@run
            missingId = 2131361939
            val imageView1 = ViewBindings.findChildViewById<View>(view, 2131361939) as ImageView? ?: return@run
            missingId = 2131362023
            val button1 = ViewBindings.findChildViewById<View>(view, 2131362023) as AppCompatButton? ?: return@run
            missingId = 2131362028
            val childView = ViewBindings.findChildViewById<View>(view, 2131362028) as View? ?: return@run
            missingId = 2131362032
            val button2 = ViewBindings.findChildViewById<View>(view, 2131362032) as AppCompatButton? ?: return@run
            missingId = 2131362036
            val linearLayout1 = ViewBindings.findChildViewById<View>(view, 2131362036) as LinearLayout? ?: return@run
            missingId = 2131362037
            val linearLayout2 = ViewBindings.findChildViewById<View>(view, 2131362037) as LinearLayout? ?: return@run
            missingId = 2131362092
            val imageView2 = ViewBindings.findChildViewById<View>(view, 2131362092) as ImageView? ?: return@run
            missingId = 2131362093
            // These lookups are not kept in the binding; they only require the views to exist.
            ViewBindings.findChildViewById<View>(view, 2131362093) as ImageView? ?: return@run
            missingId = 2131362098
            val imageView3 = ViewBindings.findChildViewById<View>(view, 2131362098) as ImageView? ?: return@run
            missingId = 2131362168
            val textView2 = ViewBindings.findChildViewById<View>(view, 2131362168) as TextView? ?: return@run
            missingId = 2131362399
            ViewBindings.findChildViewById<View>(view, 2131362399) as Guideline? ?: return@run
            missingId = 2131362411
            ViewBindings.findChildViewById<View>(view, 2131362411) as ConstraintLayout? ?: return@run
            missingId = 2131362555
            ViewBindings.findChildViewById<View>(view, 2131362555) as LinearLayout? ?: return@run
            missingId = 2131362693
            val textView3 = ViewBindings.findChildViewById<View>(view, 2131362693) as TextView? ?: return@run
            missingId = 2131362849
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362849) as RecyclerView? ?: return@run
            missingId = 2131362873
            val textView4 = ViewBindings.findChildViewById<View>(view, 2131362873) as TextView? ?: return@run
            missingId = 2131362997
            val imageView4 = ViewBindings.findChildViewById<View>(view, 2131362997) as ImageView? ?: return@run

            // Casting assumes the inflated root is a ConstraintLayout.
            val root = view as ConstraintLayout
            _binding = CardStackBinding(
                root, textView1, imageView1, button1, childView, button2,
                linearLayout1, linearLayout2, imageView2, imageView3, textView2,
                textView3, recyclerView, textView4, imageView4
            )
            // Returning from onCreateView skips the throw below, which is reached only after some
            // lookup failed.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy; binding throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments are missing or lack the character, since the screen cannot
        // render without it.
        val currentCharacter = FoundMatchFragmentArgs.fromBundle(requireArguments()).character
        // Any status other than exactly "premium" hides bottomBar below.
        val isVip = currentCharacter.status == "premium"

        (binding.nopeBadge2 as TextView).text = "%s,".format(currentCharacter.name)

        val role = currentCharacter.role
        var localRole = role

        if (currentCharacter.isGenerated){
            // The role's first letter is upper-cased before translating, e.g. "friend" becomes
            // "Friend"; non-generated characters show the role unchanged.
            localRole = GeneratorTranslateUtils.getRelationshipTranslate(role.replaceFirstChar { it.uppercase() }, requireContext())
        }

        (binding.dislikeBadge as TextView).text = localRole

        // Remote value 0 or an unavailable Firebase falls back to the bundled default
        val descDefaults = RemoteConfigManager.defaultValues
        // A result of 1 hides the description view below; any other value shows it when there is
        // text to show.
        val showDescOnAbout: Long = try {
            val value = FirebaseRemoteConfig.getInstance().getLong("SHOW_DESC_CHARACTER_ON_ABOUT")
            if (value == 0L) descDefaults["SHOW_DESC_CHARACTER_ON_ABOUT"] as Long else value
        } catch (e: IllegalStateException) {
            descDefaults["SHOW_DESC_CHARACTER_ON_ABOUT"] as Long
        }

        val isDescCard = currentCharacter.description

        // With the flag off, a non-blank description wins; otherwise a generated character gets
        // short_role_info filled with its lower-cased relationship, personality and occupation
        // translations.
        if (showDescOnAbout == 1L) {
            binding.ageText.visibility = View.GONE
        } else {
            if (!isDescCard.isBlank()){
                binding.ageText.text = isDescCard
            } else if (currentCharacter.isGenerated) {
                binding.ageText.text = getString(R.string.short_role_info,
                    GeneratorTranslateUtils.getRelationshipTranslate(role.replaceFirstChar { it.uppercase() }, requireContext()).lowercase(Locale.ROOT),
                    GeneratorTranslateUtils.getPersonalityTranslate(currentCharacter.personality, requireContext()).lowercase(Locale.ROOT),
                    GeneratorTranslateUtils.getOccupationTranslate(currentCharacter.occupation, requireContext()).lowercase(Locale.ROOT))
            }
        }

        // Checked regardless of the flag, this hides ageText in the one case where neither branch
        // above set its text.
        if (isDescCard.isBlank() && !currentCharacter.isGenerated){
            binding.ageText.visibility = View.GONE
        }

        // Picks the online or offline shape from isOnline and shows it in photoShade.
        val statusDrawable: Drawable? = ContextCompat.getDrawable(
            binding.root.context,
            if (currentCharacter.isOnline) R.drawable.text_message_shape_online else R.drawable.text_message_shape_offline
        )
        (binding.photoShade as ImageView).setImageDrawable(statusDrawable)

        binding.nameText.text = currentCharacter.age.toString()
        val gradientView = binding.gradientView


        // Both views share one rule: hidden when baseGalleryUrl is blank, including when it is
        // only spaces.
        gradientView.isVisible = !currentCharacter.baseGalleryUrl.isBlank()
        binding.likeButton.isVisible = !currentCharacter.baseGalleryUrl.isBlank()


        // Each listener receives this fragment and, for the first two, the character, so clicks
        // can act on both.
        binding.likeButton.setOnClickListener(GalleryButtonClickListener(0, currentCharacter, this))


        binding.rewindButton.setOnClickListener(CharacterClickListener(0, currentCharacter, this))

        binding.nopeBadge.setOnClickListener(ClickDispatcher(this, 10))

        val tagsDefaults = RemoteConfigManager.defaultValues
        // Same lookup and fallback as the description flag; a value of 1 hides the tags.
        val showTagsOnAbout: Long = try {
            val value = FirebaseRemoteConfig.getInstance().getLong("SHOW_TAGS_CHARACTER_ON_ABOUT")
            if (value == 0L) tagsDefaults["SHOW_TAGS_CHARACTER_ON_ABOUT"] as Long else value
        } catch (e: IllegalStateException) {
            tagsDefaults["SHOW_TAGS_CHARACTER_ON_ABOUT"] as Long
        }

        val interestsString = currentCharacter.interests

        if (showTagsOnAbout != 1L && !interestsString.isBlank()){
            // Splits on commas and trims each part, so "music, art ,films" gives music, art and
            // films; empty parts between commas are kept as empty tags.
            var interestsList = interestsString.split(",").map { it.trim() }
            if (currentCharacter.isGenerated) {
                interestsList = interestsList.map { GeneratorTranslateUtils.getHobbiesTranslate(it, requireContext()) }
            }
            // Hands the adapter its own ArrayList copy of the tag list.
            val tagsAdapter = TagAdapter(ArrayList(interestsList))
            (binding.bottomEdge as RecyclerView).adapter = tagsAdapter
            (binding.bottomEdge as RecyclerView).layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            binding.bottomEdge.visibility = View.INVISIBLE
        }

        // flame_shape shows until the avatar loads, and stays if the load fails.
        Glide.with(requireContext()).load(currentCharacter.avatarUrl)
            .placeholder(R.drawable.flame_shape).into(binding.superLikeBadge as ImageView)

        // The floating animation starts only when the bar is shown.
        binding.bottomBar.visibility = if (isVip) View.VISIBLE else View.GONE

        if (isVip) {
            val floatingAnimation = AnimationUtils.loadAnimation(context, R.anim.floating_button)
            binding.bottomBar.startAnimation(floatingAnimation)
        }


        // One mutable holder is shared by the coroutine block and both click listeners below, so a
        // value stored into element by any of them is what the others read later.
        val userAvatarUrl = Ref.ObjectRef<String>()
        userAvatarUrl.element = currentCharacter.avatarUrl
        try {
            // Exceptions thrown by launch itself are caught so the click listeners below are still
            // attached.
            lifecycleScope.launch(block = AvatarUrlLoader(userAvatarUrl, this, currentCharacter, null))
        } catch (e: Exception) {
        }
        val infoPanel = binding.infoPanel
        // Both panels get the same holder and character and differ only in listener type and the
        // last argument.
        infoPanel.setOnClickListener(ActionClickListener(this, userAvatarUrl, currentCharacter, 2))
        val cardOverlay = binding.footerView
        cardOverlay.setOnClickListener(ProfileCardClickListener(this, userAvatarUrl, currentCharacter, 0))

    }
}
