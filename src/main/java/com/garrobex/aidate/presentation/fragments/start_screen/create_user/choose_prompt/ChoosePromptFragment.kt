/*
 * Lets the user pick one of three prompts while creating a profile, keeping the choice on the
 * activity-scoped CreateUserViewModel user so other steps can read it. Once the view exists, it
 * sets this step's header and background images, fills the list with the current choice marked,
 * and wires the clicks. Tapping a row stores that prompt and re-marks every row. Continue opens
 * the notification-permission screen on Android 13+ when that permission is missing, and otherwise
 * goes to the next step.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user.choose_prompt

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentChoosePromptUserBinding
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.PromptChoose
import com.garrobex.aidate.presentation.adapters.PromptChooseAdapter
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChoosePromptFragment : Fragment() {
  private var _binding: FragmentChoosePromptUserBinding? = null
  /**
   * Throws if read before onCreateView assigns _binding.
   */
  private val binding: FragmentChoosePromptUserBinding
    get() = _binding!!
  /**
   * Scoped to the activity, so the fragments of this flow share the user being built.
   */
  private val viewModel by activityViewModel<CreateUserViewModel>()

  private val adapterPrompt: PromptChooseAdapter by lazy {
    PromptChooseAdapter()
  }
  private var promptList: MutableList<PromptChoose> = mutableListOf()
  /**
   * getString needs an attached fragment, so this list is built on first use in initRV, not at
   * construction.
   */
  private val initialListOfPrompt: List<PromptChoose> by lazy {
    listOf(
      PromptChoose(
        title = getString(R.string.prompt1_title),
        prompt = Prompt.PROMPT1,
        selected = false
      ),
      PromptChoose(
        title = getString(R.string.prompt2_title),
        prompt = Prompt.PROMPT2,
        selected = false
      ),
      PromptChoose(
        title = getString(R.string.prompt3_title),
        prompt = Prompt.PROMPT3,
        selected = false
      )
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentChoosePromptUserBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()
    initRV()
    setOnClickListeners()
  }

  private fun initRV() = with(binding) {
    rvPrompt.adapter = adapterPrompt
    // apply changes the same PromptChoose objects held by the lazy list rather than copying them.
    // Only the row whose prompt equals the user's is selected; if none match, all three stay
    // unselected.
    promptList = initialListOfPrompt.map { prompt ->
      prompt.apply {
        selected = (viewModel.user.prompt == prompt.prompt)
      }
    }.toMutableList()

    adapterPrompt.submitList(promptList)
  }

  private fun initView() = with(binding) {
    titleHintPrompt.apply {
      progressCreateUser.setImageDrawable(
        ContextCompat.getDrawable(
          requireContext(),
          R.drawable.progress_create_user_3
        )
      )
      titleCreateUser.text = getString(R.string.title_choose_prompt)
      hintCreateUser.text = getString(R.string.hint_choose_prompt)
    }
    bgChoosePrompt.ivCreateUser.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        R.drawable.choose_prompt_image_bg
      )
    )
  }

  private fun setOnClickListeners() = with(binding) {
    adapterPrompt.setOnItemClickListener(object : PromptChooseAdapter.OnItemClickListener {
      override fun onItemClick(item: PromptChoose) {
        // The user is replaced with a copy carrying the new prompt instead of being changed in
        // place.
        viewModel.user = viewModel.user.copy(
          prompt = item.prompt
        )
        updateRvList()
      }
    })
    btnBackChoosePrompt.setOnClickListener {
      findNavController().popBackStack()
    }
    buttonChoosePrompt.setOnClickListener {
      // Ask for notification permission first on Android 13+ if not granted yet
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        (ContextCompat.checkSelfPermission(
          requireContext(),
          Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED)
      ) {
        findNavController().navigate(R.id.askNotificationFragment)
      } else
        findNavController().navigate(R.id.spicyHotFragment)
    }
  }

  private fun updateRvList() {
    promptList.forEach { item ->
      item.selected = (viewModel.user.prompt == item.prompt)
    }

    // The items were changed in place and the same list is resubmitted, so notifyDataSetChanged
    // forces every row to rebind and show the new selection.
    adapterPrompt.submitList(promptList)
    adapterPrompt.notifyDataSetChanged()
  }
}
