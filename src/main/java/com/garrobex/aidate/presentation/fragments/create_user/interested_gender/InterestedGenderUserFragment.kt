/*
 * Lets the user pick which gender they are interested in while creating a profile, storing the
 * choice on the user held by the activity-scoped CreateUserViewModel. When the view is created,
 * the list is built from three fixed options, listeners are attached, and the two images are set
 * from any choice already stored. Tapping an option replaces the view model's user with a copy
 * carrying that gender, re-marks the rows and swaps both images. The button sends an event for the
 * current choice, then either opens the interests screen or saves the user and routes to a paywall
 * or pair search according to remote config values.
 */
package com.garrobex.aidate.presentation.fragments.create_user.interested_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentInterestedGenderUserBinding
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.GenderChoose
import com.garrobex.aidate.presentation.adapters.GenderAdapter
import com.garrobex.aidate.presentation.utils.goToSearchPair
import com.garrobex.aidate.presentation.utils.showPaywall
import com.garrobex.aidate.utils.FirebaseEvents
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel

class InterestedGenderUserFragment : Fragment() {

    private var _binding: FragmentInterestedGenderUserBinding? = null
    /**
     * Throws a NullPointerException while _binding is null, so it may only be read after
     * onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the user edited here is the same instance other creation screens
     * in that activity read and write.
     */
    private val viewModel: CreateUserViewModel by activityViewModel()
    private val adapterGender by lazy { GenderAdapter() }
    private var genderList: MutableList<GenderChoose> = mutableListOf()
    /**
     * Lazy because getString needs an attached context; the three items are created once per
     * fragment and reused, so their selected flags persist across initRV calls.
     */
    private val initialListOfGender by lazy {
        listOf(
            GenderChoose(getString(R.string.male), Gender.MALE, false),
            GenderChoose(getString(R.string.female), Gender.FEMALE, false),
            GenderChoose(getString(R.string.everyone), Gender.OTHER, false)
        )
    }

    private fun initRV() {
        binding.rvGenderInterested.adapter = adapterGender
        // Marks the current choice on the shared items themselves
        genderList = initialListOfGender.map { gender ->
            gender.selected = viewModel.user.interestedGender == gender.gender
            gender
        }.toMutableList()
        adapterGender.submitList(genderList)
    }

    private fun setOnClickListeners() = with(binding) {
        adapterGender.setOnItemClickListener(object : GenderAdapter.OnItemClickListener {
            override fun onItemClick(item: GenderChoose) {
                // The user is replaced by a copy, not mutated; for example, with no choice yet,
                // tapping the female row stores FEMALE, and updateRvList then leaves only that row
                // selected.
                viewModel.user = viewModel.user.copy(interestedGender = item.gender)
                updateRvList()
                when (item.gender) {
                    Gender.MALE -> {
                        imageGenderInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_man)
                        )
                        imageSecondInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_man)
                        )
                    }

                    Gender.FEMALE -> {
                        imageGenderInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_girl)
                        )
                        imageSecondInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_girl)
                        )
                    }

                    Gender.OTHER -> {
                        imageGenderInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_other)
                        )
                        imageSecondInterested.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_other)
                        )
                    }

                    // A null gender leaves both images as they are.
                    null -> {}
                }
            }
        })
        buttonGenderInterested.setOnClickListener {
            // The event reflects whatever is stored at the moment of the tap; with nothing chosen,
            // no event is sent, but navigation below still runs.
            when (viewModel.user.interestedGender) {
                Gender.MALE -> {
                    FirebaseEvents.itemEvents("looking_boys")
                }

                Gender.FEMALE -> {
                    FirebaseEvents.itemEvents("looking_girls")
                }

                Gender.OTHER -> {
                    FirebaseEvents.itemEvents("looking_everyone")
                }

                null -> {}
            }

            // A value of 2 moves to the interests screen without saving here; any other value
            // saves first and then leaves creation.
            if (RemoteConfigManager.showInterest() == 2L) {
                findNavController().navigate(R.id.interestsFragment)
            } else {
                // Routing waits until saveUser has returned, and the coroutine is cancelled if the
                // fragment's lifecycle ends first.
                lifecycleScope.launch {
                    viewModel.saveUser()
                    // 2 always shows the paywall; 3 shows pair search on the first session and the
                    // paywall afterwards, so a session number of 1 goes to search and 2 to the
                    // paywall; every other value goes to search.
                    when (RemoteConfigManager.showStartingPaywall()) {
                        2L -> {
                            showPaywall(this@InterestedGenderUserFragment, "create_user")
                        }

                        3L -> {
                            if (viewModel.getAppSessionNumber() <= 1) {
                                goToSearchPair(requireActivity())
                            } else {
                                showPaywall(this@InterestedGenderUserFragment, "create_user")
                            }
                        }

                        else -> {
                            goToSearchPair(requireActivity())
                        }
                    }
                }
            }
        }
    }

    /**
     * Flags are rewritten on the same item objects that initRV marked, so exactly the rows
     * matching the stored gender end up selected.
     */
    private fun updateRvList() {
        genderList.forEach { item ->
            item.selected = viewModel.user.interestedGender == item.gender
        }
        adapterGender.submitList(genderList)
        // Because the same list instance is resubmitted with items changed in place, this rebinds
        // every row so the new flags are drawn whatever submitList does with an unchanged list.
        adapterGender.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FragmentInterestedGenderUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is bound before listeners are set, so the first tap always finds the adapter in
        // place.
        initRV()
        setOnClickListeners()
        with(binding) {
            // Restores the images for a choice already stored, such as when returning to this
            // screen, using the same mapping as the item click handler.
            when (viewModel.user.interestedGender) {
                Gender.MALE -> {
                    imageGenderInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_man)
                    )
                    imageSecondInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_man)
                    )
                }

                Gender.FEMALE -> {
                    imageGenderInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_girl)
                    )
                    imageSecondInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_girl)
                    )
                }

                Gender.OTHER -> {
                    imageGenderInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_other)
                    )
                    imageSecondInterested.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.gender_interested_image_second_other)
                    )
                }

                null -> {}
            }
        }
    }

}
