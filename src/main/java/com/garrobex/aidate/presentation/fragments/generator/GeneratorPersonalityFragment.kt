/*
 * Builds the personality step of the generator. onCreateView looks up seven child views in turn,
 * throws at the first one missing, and otherwise stores six of them in a
 * PersonalityFragmentBinding. onViewCreated logs a screen event, sets the footer title and
 * progress position, wires the header and footer clicks, and runs GeneratorPersonalityObserver
 * over a new empty list in the view lifecycle's scope. getIcon maps a personality name to a
 * drawable ID, and getPersonalityIcon returns the same value. onNextClick and showUpgradeDialog
 * are further entry points that other code calls.
 */
package com.garrobex.aidate.presentation.fragments.generator

import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.GeneratorPersonalityObserver
import app.handlers.FragmentActionClickListener
import app.handlers.MultiActionClickListener
import app.handlers.ViewClickListener
import app.ui.binding.FooterBinding
import app.ui.binding.RemoteConfigBinding
import app.ui.binding.PersonalityFragmentBinding
import app.character.model.RelationshipGeneratorItem
import com.garrobex.aidate.databinding.ItemGeneratorProgressBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * Personality step of the generator flow.
 */
class GeneratorPersonalityFragment : GeneratorBaseFragment() {
    /**
     * Set in onCreateView and set back to null in onDestroyView, which is the only teardown this
     * fragment does itself.
     */
    var binding: PersonalityFragmentBinding? = null

    /**
     * Returns the drawable resource for a personality name.
     */
    fun getIcon(name: String): Int {
        // The match is exact and case-sensitive. Any unlisted name falls back to the same drawable
        // as "Caregiver", so "caregiver" in lower case and "Rebel" both return 2131231218.
        return when (name) {
            "Jester" -> 2131231268
            "Passionate" -> 2131231299
            "Temptress" -> 2131231346
            "Experimenter" -> 2131231247
            "Submissive" -> 2131231345
            "Mean" -> 2131231286
            "Sage" -> 2131231321
            "Lover" -> 2131231276
            "Innocent" -> 2131231267
            "Confidant" -> 2131231256
            "Dominant" -> 2131231289
            "Caregiver" -> 2131231218
            else -> 2131231218
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558507, container, false)
        // id records which view is being checked at each step, so the error below names the first
        // missing one.
        var id = 2131362336
        val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362336) as AppCompatImageView?
        if (imageView != null) {
            id = 2131362337
            val textView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362337) as AppCompatTextView?
            if (textView != null) {
                id = 2131362344
                // This LinearLayout is checked for presence but not kept, so the binding gets no
                // reference to it.
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362344) as LinearLayout? != null) {
                    id = 2131362366
                    val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362366) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131362385
                        // This view is required, but it is stored in the binding as a plain View
                        // without a cast.
                        val extraView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362385)
                        if (extraView != null) {
                            id = 2131362468
                            val headerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362468)
                            if (headerView != null) {
                                val headerBinding = RemoteConfigBinding.bindCard(headerView)
                                id = 2131363107
                                val footerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363107)
                                if (footerView != null) {
                                    val footerBinding = FooterBinding.bind(footerView)
                                    val root = view as ConstraintLayout
                                    binding = PersonalityFragmentBinding(root, imageView, textView, recyclerView, extraView, headerBinding, footerBinding)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup above falls through to here, with id still holding the ID of the
        // view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun onNextClick() {
        // Runs the handler built with code 8 as if the fragment's root view had been clicked.
        // requireView throws if there is no view at that moment.
        MultiActionClickListener(this, 8).onClick(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is not cancelled here, because it runs in the view lifecycle's scope rather
        // than under a stored Job.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = bundleOf("item" to 1)
        Firebase.analytics.logEvent("shown_generator_personality", params)
        (binding!!.footerBinding.title as AppCompatTextView).setText(2132017805)
        (binding!!.headerBinding.listener as ImageView).setOnClickListener(ViewClickListener(this, 15))
        (binding!!.headerBinding.scheduler as AppCompatButton).setOnClickListener(FragmentActionClickListener(this, 13))
        (binding!!.footerBinding.iconButton as AppCompatImageView).setOnClickListener { showConfirmDialog() }
        val steps = binding!!.footerBinding.steps as ItemGeneratorProgressBinding
        // Marks this screen as position 6 in the footer's step progress.
        steps.showCurrentProgress(6, requireContext())

        // A new empty list is made each time the view is created and passed to the observer along
        // with this fragment.
        val list = ArrayList<RelationshipGeneratorItem>()
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { GeneratorPersonalityObserver(this@GeneratorPersonalityFragment, list).observe() }
    }

    /**
     * Returns getIcon's result unchanged for every name.
     */
    fun getPersonalityIcon(name: String): Int = getIcon(name)

    fun showUpgradeDialog() {
        // Opens the paywall and passes this screen's name, "generator_personality", to
        // showPaywall.
        showPaywall(this, "generator_personality")
    }
}
