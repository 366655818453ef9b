/*
 * Lets the user type a name and pick a gender while creating a profile. On the next button, it
 * writes both into the shared view model's user and navigates to the interests screen.
 * onViewCreated first registers a keyboard listener, then fills the fields from the current user,
 * then attaches the click and focus listeners. "Lover" serves as the fallback name: a blank entry
 * is saved as "Lover", and a stored "Lover" is shown as an empty field.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user.enter_name

import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.hideKeyboard
import com.garrobex.aidate.databinding.FragmentEnterNameUserBinding
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.garrobex.aidate.utils.FirebaseEvents
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EnterNameUserFragment : Fragment() {
    private var _binding: FragmentEnterNameUserBinding? = null
    /**
     * Throws if accessed before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the activity, so the user edited here is the same instance seen by the other
     * create-user screens in that activity.
     */
    internal val viewModel by activityViewModel<CreateUserViewModel>()

    /**
     * Returns the name EditText, because the last expression of the with block is
     * etEnterName.apply.
     */
    private fun initView(): EditText = with(binding) {
        viewEnterNameBg.isEnabled = false
        maleBtn.isChecked = viewModel.user.gender == Gender.MALE
        femaleBtn.isChecked = viewModel.user.gender == Gender.FEMALE
        titleHintEnterName.apply {
            progressCreateUser.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.progress_create_user_1))
            titleCreateUser.text = getString(R.string.title_enter_name)
            hintCreateUser.text = getString(R.string.hint_enter_name)
        }
        bgEnterName.ivCreateUser.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.enter_name_image_bg))
        etEnterName.apply {
            // A stored "Lover" is the fallback for a blank name, so it is shown as empty text
            // instead of as a typed name.
            setText(if (viewModel.user.name != "Lover") viewModel.user.name else "")
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    /**
     * The two gender buttons exclude each other: checking one unchecks the other, and leaving both
     * unchecked yields OTHER.
     */
    private fun setClickListeners() = with(binding) {
        maleBtn.setOnClickListener {
            femaleBtn.isChecked = false
        }
        femaleBtn.setOnClickListener {
            maleBtn.isChecked = false
        }

        buttonEnterName.setOnClickListener {
            this@EnterNameUserFragment.hideKeyboard()
            val gender: Gender = when {
                maleBtn.isChecked -> Gender.MALE
                femaleBtn.isChecked -> Gender.FEMALE
                else -> Gender.OTHER
            }
            // Blank or whitespace-only input, such as "   ", is saved as "Lover".
            val name = etEnterName.text.toString().ifBlank { "Lover" }
            viewModel.apply {
                // copy builds a new user with only name and gender replaced, keeping every other
                // field.
                user = user.copy(name = name, gender = gender)
            }
            FirebaseEvents.itemEvents("start_name_next")
            findNavController().navigate(R.id.interestsFragment)
        }

        // The "Lover" hint is visible only while the field is unfocused.
        etEnterName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etEnterName.hint = ""
            } else {
                etEnterName.hint = "Lover"
            }
        }
    }

    private fun setupKeyboardListener() {
        val rootView = binding.root
        // Captured by the listener, so it keeps its value across layout passes.
        var wasKeyboardVisible = false
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            lifecycleScope.launch {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.height
                // For example, a root height of 2000 px with a visible frame bottom of 1200 gives
                // 800 px, which exceeds 15% of 2000 (300), so the keyboard counts as shown.
                val keypadHeight = screenHeight - rect.bottom

                // Если отображается клавиатура
                if (keypadHeight > screenHeight * 0.15) {
                    wasKeyboardVisible = true
                    val params =
                        binding.etBtnsEnterName.layoutParams as ConstraintLayout.LayoutParams
                    // Raises the input block toward the top so it stays above the keyboard.
                    params.verticalBias = 0.2f
                    binding.etBtnsEnterName.layoutParams = params
                } else {
                    // Клавиатура скрыта
                    if (wasKeyboardVisible) {
                        wasKeyboardVisible = false
                        val params =
                            binding.etBtnsEnterName.layoutParams as ConstraintLayout.LayoutParams
                        params.verticalBias = 1.0f
                        binding.etBtnsEnterName.layoutParams = params
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterNameUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyboardListener()
        initView()
        setClickListeners()
        viewModel.preloadImagesVm(requireActivity())
    }
}
