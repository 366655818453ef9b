/*
 * Builds the interests step of the user-creation flow: one checkable chip for each entry in the
 * interests_user string array, pre-checked from the interests already stored on the shared view
 * model's user. initView seeds selectedTags from that user and then creates the chips. Each chip's
 * check listener adds or removes its label and writes a copy of the user carrying the list back to
 * the view model. The Next button writes the list once more, logs an event and moves to the prompt
 * step, while Back pops the back stack. onViewCreated runs initView and then setOnClickListeners,
 * and both need the binding inflated in onCreateView.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentInterestsUserBinding
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.garrobex.aidate.presentation.utils.dpToPx
import com.garrobex.aidate.utils.FirebaseEvents
import com.google.android.material.chip.Chip
import app.chat.model.Sex
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InterestsFragment : Fragment() {

    private var _binding: FragmentInterestsUserBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every create-user step fragment reads and edits the same view
     * model and therefore the same user.
     */
    private val viewModel: CreateUserViewModel by activityViewModel()
    /**
     * Holds the selected tags, in the order they were checked. It is seeded from the saved
     * interests each time the view is built.
     */
    private val selectedTags = mutableListOf<String>()

    /** The gender the user wants to meet; the Next handler (ScreenActionClickListener 3) stores it on the filter. */
    var selectedGender: Sex = Sex.FEMALE

    private fun initView() {
        with(binding) {
            //init header
            titleHintInterests.progressCreateUser.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.progress_create_user_2)
            )
            titleHintInterests.titleCreateUser.text = getString(R.string.title_interests)
            titleHintInterests.hintCreateUser.text = getString(R.string.hint_interests)
            //init bg
            bgInterests.ivCreateUser.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.interests_image_bg)
            )
            //init chips
            val chips = requireContext().resources.getStringArray(R.array.interests_user)
            val savedInterests = viewModel.user.interests.toList()
            // The list is cleared first because the fragment object can outlive its view. When the
            // user comes back to this step, the view is rebuilt, and without the clear the saved
            // interests would be appended a second time.
            selectedTags.clear()
            selectedTags.addAll(savedInterests)
            chips.forEach {
                val chip = Chip(requireContext()) // Create a new Chip programmatically
                chip.id =
                    ViewCompat.generateViewId() // Assign a unique ID using generateViewId()
                chip.text = it
                chip.setChipMinHeightResource(R.dimen.chip_height)
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                // This is set before the listener is attached, so pre-checking a saved interest
                // does not fire the listener and add it to selectedTags again.
                chip.isChecked = viewModel.user.interests.contains(it)
                chip.shapeAppearanceModel =
                    chip.shapeAppearanceModel.withCornerSize(dpToPx(9)) // Set corner size

                chip.chipBackgroundColor =
                    requireContext().getColorStateList(R.color.bg_chip_interests)
                chip.chipStrokeColor =
                    requireContext().getColorStateList(R.color.stroke_chip_interests)
                chip.setTextColor(
                    requireContext().getColorStateList(R.color.white)
                )
                // Add an OnCheckedChangeListener to handle chip selection
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedTags.add(it)
                        // Each toggle replaces the view model's user with a copy holding the
                        // current selection, so the view model stays in step even without pressing
                        // Next.
                        viewModel.user = viewModel.user.copy(interests = selectedTags)
                    } else {
                        // remove drops only the first matching label and does nothing if the label
                        // is absent.
                        selectedTags.remove(it)
                        viewModel.user = viewModel.user.copy(interests = selectedTags)
                    }
                }
                tagsChips.addView(chip)
            }
        }
    }

    private fun setOnClickListeners() {
        with(binding) {
            btnBackInterests.setOnClickListener {
                findNavController().popBackStack()
            }
            buttonInterests.setOnClickListener {
                //save interests to viewModel
                viewModel.user = viewModel.user.copy(interests = selectedTags)
                FirebaseEvents.itemEvents("interest_next")
                findNavController().navigate(R.id.choosePromptFragment)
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
        initView()
        setOnClickListeners()
    }

}
