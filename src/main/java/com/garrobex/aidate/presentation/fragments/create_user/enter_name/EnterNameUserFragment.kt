/*
 * Collects the user's name on the first sign-up screen, writes it into the shared
 * CreateUserViewModel's user, and moves on. Skip and Next both hide the keyboard, replace the user
 * with a named copy, log an event and navigate. A blank entry falls back to the same name that
 * Skip uses. Next chooses the following screen from a remote config value. A global layout
 * listener watches the visible window area and lifts the Next button while the soft keyboard
 * covers the bottom of the screen.
 */
package com.garrobex.aidate.presentation.fragments.create_user.enter_name

import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.R
import com.garrobex.aidate.data.hideKeyboard
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentEnterNameUserBinding
import com.garrobex.aidate.presentation.fragments.create_user.CreateUserViewModel
import com.garrobex.aidate.utils.FirebaseEvents
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EnterNameUserFragment : Fragment() {

    /**
     * This is set in onCreateView. The binding getter below throws if it is read before then.
     */
    private var _binding: FragmentEnterNameUserBinding? = null
    /**
     * The view model is scoped to the activity, so later sign-up screens see the name written
     * here.
     */
    private val viewModel: CreateUserViewModel by activityViewModel()

    private val binding
        get() = _binding!!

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
    }

    private fun initView() {
        binding.apply {
            // With the sentence-caps flag, the keyboard starts the name with a capital letter.
            etEnterName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            btnSkipEnterName.setOnClickListener {
                hideKeyboard(this@EnterNameUserFragment)
                // The user is replaced with a copy instead of being changed in place, so the other
                // fields stay as they were.
                val newUser = viewModel.user.copy(name = "Lover")

                viewModel.user = newUser
                FirebaseEvents.itemEvents("start_name_skip")
                findNavController().navigate(R.id.genderFragment)
            }

            buttonEnterName.setOnClickListener {
                hideKeyboard(this@EnterNameUserFragment)

                val newUser = viewModel.user.copy(
                    name = etEnterName.text.toString().let { text ->
                        if (text.isBlank()) "Lover" else text
                    }
                )

                viewModel.user = newUser

                FirebaseEvents.itemEvents("start_name_next")

                // Only a value of exactly 2 leads to the gender screen. Any other value, including
                // the result of a failed fetch, goes to the interested-gender screen.
                if (RemoteConfigManager.showSex() == 2L)
                    findNavController().navigate(R.id.genderFragment)
                else
                    findNavController().navigate(R.id.interestedGenderFragment)
            }
        }
    }

    private fun setupKeyboardListener() {
        // Moves the enter button up while the soft keyboard is visible
        binding.apply {
            // This local value is captured by the listener and remembers the last state between
            // layout passes.
            var isKeyboardOpen = false

            // The listener runs on every layout pass. launchWhenResumed holds each run back until
            // the fragment is resumed.
            root.viewTreeObserver.addOnGlobalLayoutListener {
                lifecycleScope.launchWhenResumed {
                    val r = Rect()
                    root.getWindowVisibleDisplayFrame(r)

                    // The height difference is how much of the root lies below the visible frame.
                    // For example, with a root of 2000 and a frame bottom of 1200, the difference
                    // is 800. That exceeds the 300 threshold, so the keyboard counts as open.
                    val heightDiff: Int = root.height - r.bottom
                    if (heightDiff > root.height * 0.15) {
                        isKeyboardOpen = true

                        val bottomMargin = binding.buttonEnterName.layoutParams as ConstraintLayout.LayoutParams
                        // A bias of 0.2 moves the button toward the top of its constrained range,
                        // above the keyboard.
                        bottomMargin.verticalBias = 0.2f

                        // Assigning the params back makes the layout apply the new bias.
                        binding.buttonEnterName.layoutParams = bottomMargin
                    } else {
                        // The bias is reset only on the first pass after the keyboard closes.
                        // Resetting on every pass would set the params again and trigger more
                        // layout passes.
                        if (isKeyboardOpen) {
                            isKeyboardOpen = false

                            val bottomMargin = binding.buttonEnterName.layoutParams as ConstraintLayout.LayoutParams
                            bottomMargin.verticalBias = 1f

                            binding.buttonEnterName.layoutParams = bottomMargin
                        }
                    }
                }
            }
        }
    }

}
