/*
 * Shows one checkable chip per interest from a string-array resource and keeps the chosen
 * interests in the activity-scoped CreateUserViewModel, so they outlive this fragment. initTags
 * seeds selectedTags from the user's stored interests, and each chip toggle writes that list back
 * into viewModel.user. The button saves the user, then routes by a remote config stage to the
 * paywall or to the pair search. onViewCreated wires the chips and the button after onCreateView
 * has inflated the binding they use.
 */
package com.garrobex.aidate.presentation.fragments.create_user.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentInterestsUserBinding
import com.garrobex.aidate.presentation.fragments.create_user.CreateUserViewModel
import com.garrobex.aidate.presentation.utils.dpToPx
import com.garrobex.aidate.presentation.utils.dpToSp
import com.garrobex.aidate.presentation.utils.goToSearchPair
import com.garrobex.aidate.presentation.utils.removeDetailsFromTag
import com.garrobex.aidate.presentation.utils.showPaywall
import com.garrobex.aidate.utils.FirebaseEvents
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InterestsFragment : Fragment() {

    private var _binding: FragmentInterestsUserBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val viewModel by activityViewModel<CreateUserViewModel>()
    /**
     * Holds the full tag strings from the resource, not the shortened chip labels, so they match
     * the stored interests.
     */
    private val selectedTags = mutableListOf<String>()

    private fun initTags() {
        val tags = requireContext().resources.getStringArray(R.array.interests_user)
        // toList takes a snapshot before the clear below, because after a toggle user.interests
        // may be this same selectedTags list, and clearing it first would empty both.
        val currentInterests = viewModel.user.interests.toList()
        selectedTags.clear()
        selectedTags.addAll(currentInterests)
        tags.forEach { tag ->
            val chip = Chip(requireContext())
            chip.id = ViewCompat.generateViewId()

            chip.text = removeDetailsFromTag(tag)
            chip.textSize = if (requireContext().resources.getBoolean(R.bool.isTablet)) dpToSp(32) else dpToSp(14)
            chip.setChipMinHeightResource(R.dimen.chip_height)
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            // The checked state is set before the listener is attached, so restoring it does not
            // re-add the tag and duplicate it in selectedTags.
            chip.isChecked = viewModel.user.interests.contains(tag)

            chip.shapeAppearanceModel = chip.shapeAppearanceModel.withCornerSize(dpToPx(9))
            chip.chipBackgroundColor = requireContext().getColorStateList(R.color.white)
            chip.chipStrokeColor = requireContext().getColorStateList(R.color.bg_chip)
            chip.setTextColor(requireContext().getColorStateList(R.color.bg_chip))

            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedTags.add(tag)
                    viewModel.user = viewModel.user.copy(interests = selectedTags)
                } else {
                    selectedTags.remove(tag)
                    viewModel.user = viewModel.user.copy(interests = selectedTags)
                }
            }

            binding.tagsChips.addView(chip)
        }
    }


    private fun setOnClickListeners() {
        binding.buttonInterests.setOnClickListener {
            // Writes the list once more before saving, so the saved user holds the current
            // selection.
            viewModel.user = viewModel.user.copy(interests = selectedTags)
            FirebaseEvents.itemEvents("interest_next")
            lifecycleScope.launch {
                viewModel.saveUser()
                val stage = RemoteConfigManager.showStartingPaywall()
                // Stage 2 always opens the paywall. Stage 3 opens it only once appSessionNumber is
                // above 1, so a first session goes straight to search. Any other stage, for
                // example 0, goes to search.
                if (stage == 2L) {
                    showPaywall(this@InterestsFragment, "create_user")
                } else if (stage == 3L) {
                    if (viewModel.appSessionNumber <= 1) {
                        goToSearchPair(requireActivity())
                    } else {
                        showPaywall(this@InterestsFragment, "create_user")
                    }
                } else {
                    goToSearchPair(requireActivity())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInterestsUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chips must exist before any toggle can update selectedTags; the button only reads that
        // list.
        initTags()
        setOnClickListeners()
    }
}
