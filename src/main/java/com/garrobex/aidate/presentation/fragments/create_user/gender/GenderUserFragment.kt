/*
 * Lets the user pick their own gender while creating a profile, then routes them onward according
 * to remote-config flags. The rows come from a fixed three-item list whose selected flags are set
 * from the user held in the activity-scoped view model. Tapping a row writes the gender and a
 * derived interested gender into that user and redraws the list. The skip and continue buttons log
 * an analytics event and call nextNavigation. That method either moves to another screen or saves
 * the user and shows a paywall or the search screen.
 */
package com.garrobex.aidate.presentation.fragments.create_user.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentIdentifyGenderUserBinding
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.GenderChoose
import com.garrobex.aidate.presentation.adapters.GenderAdapter
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.garrobex.aidate.presentation.utils.goToSearchPair
import com.garrobex.aidate.presentation.utils.showPaywall
import com.garrobex.aidate.utils.FirebaseEvents
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GenderUserFragment : Fragment() {
    private var _binding: FragmentIdentifyGenderUserBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so edits to user here are seen by the other screens of the flow that
     * share this view model.
     */
    private val viewModel: CreateUserViewModel by activityViewModel()
    private val adapterGender: GenderAdapter by lazy { GenderAdapter() }
    private var genderList: MutableList<GenderChoose> = mutableListOf()
    /**
     * Built lazily because getString needs an attached context. The same GenderChoose objects are
     * later mutated in place through their selected flags.
     */
    private val initialListOfGender by lazy {
        listOf(
            GenderChoose(
                this@GenderUserFragment.getString(R.string.male),
                Gender.MALE,
                false
            ),
            GenderChoose(
                this@GenderUserFragment.getString(R.string.female),
                Gender.FEMALE,
                false
            ),
            GenderChoose(
                this@GenderUserFragment.getString(R.string.do_not_indicate),
                Gender.OTHER,
                false
            )
        )
    }

    private fun initRV() = with(binding) {
        rvGender.adapter = adapterGender
        // Each item is mutated and returned as-is. For example, a user whose gender is FEMALE
        // marks only the female row; a gender matching no row leaves every row unselected.
        genderList = initialListOfGender.map {
            it.selected = viewModel.user.gender == it.gender
            it
        }.toMutableList()
        adapterGender.submitList(genderList)
    }

    private fun navigateToMainScreen() {
        lifecycleScope.launch {
            // The user is saved before the paywall decision; lifecycleScope cancels this work if
            // the fragment's lifecycle is destroyed.
            viewModel.saveUser()
            // A value of 2 always shows the paywall. A value of 3 shows it only when the session
            // number is above 1, so session 1 goes straight to search. Any other value skips the
            // paywall.
            val showStartingPaywall = RemoteConfigManager.showStartingPaywall()
            if (showStartingPaywall == 2L) {
                showPaywall(this@GenderUserFragment, TAG)
            } else if (showStartingPaywall == 3L) {
                if (viewModel.getAppSessionNumber() <= 1) {
                    goToSearchPair(requireActivity())
                } else {
                    showPaywall(this@GenderUserFragment, TAG)
                }
            } else {
                goToSearchPair(requireActivity())
            }
        }
    }

    private fun setOnClickListeners() = with(binding) {
        adapterGender.setOnItemClickListener(object : GenderAdapter.OnItemClickListener {
            override fun onItemClick(item: GenderChoose) {
                // With flag 1 the interested gender is the opposite choice: FEMALE gives MALE,
                // while MALE or OTHER gives FEMALE. Any other flag value always gives FEMALE.
                val interestedGender = if (RemoteConfigManager.useMaleInApp() == 1L) {
                    if (item.gender == Gender.FEMALE) Gender.MALE
                    else Gender.FEMALE
                } else {
                    Gender.FEMALE
                }
                // Selecting a row only updates the user; moving on requires the continue button.
                viewModel.user = viewModel.user.copy(
                    gender = item.gender,
                    interestedGender = interestedGender
                )
                updateRvList()
            }
        })
        // Skipping sets both genders to OTHER and navigates at once, without a row being chosen.
        btnSkipGender.setOnClickListener {
            viewModel.user =
                viewModel.user.copy(gender = Gender.OTHER, interestedGender = Gender.OTHER)
            FirebaseEvents.itemEvents("sex_do_not_indicate")
            nextNavigation()
        }
        buttonGender.setOnClickListener {
            when (viewModel.user.gender) {
                Gender.MALE -> FirebaseEvents.itemEvents("sex_male")
                Gender.FEMALE -> FirebaseEvents.itemEvents("sex_female")
                Gender.OTHER -> FirebaseEvents.itemEvents("sex_do_not_indicate")
                else -> {}
            }
            nextNavigation()
        }
    }

    private fun updateRvList() {
        genderList.forEach {
            it.selected = viewModel.user.gender == it.gender
        }
        adapterGender.submitList(genderList)
        // The same list object, with items changed in place, is resubmitted, so this forces every
        // row to rebind with the new selected flags.
        adapterGender.notifyDataSetChanged()
    }

    fun nextNavigation() {
        // Flag 2 bypasses the interested-gender screen: showInterest 2 opens interests, otherwise
        // the user is saved and the flow ends here. Any other flag opens the interested-gender
        // screen.
        if (RemoteConfigManager.useMaleInApp() == 2L) {
            if (RemoteConfigManager.showInterest() == 2L) {
                findNavController().navigate(R.id.interestsFragment)
            } else {
                navigateToMainScreen()
            }
        } else {
            findNavController().navigate(R.id.interestedGenderFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentIdentifyGenderUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRV()
        setOnClickListeners()
    }

    companion object {
        /**
         * Passed to showPaywall to identify where the paywall was opened from.
         */
        private const val TAG = "create_user"
    }
}
