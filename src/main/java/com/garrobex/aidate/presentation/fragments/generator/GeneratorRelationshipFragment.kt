/*
 * Builds the relationship step of the generator. onCreateView checks that a list, a text view, a
 * header and a footer exist, and keeps the list, header and footer in a PingDialogBinding.
 * onViewCreated logs a screen event, sets the footer title and progress position, wires the header
 * and footer clicks, and runs GeneratorRelationshipObserver over a new empty list in a coroutine
 * whose Job onDestroyView cancels. A picked item is written through GeneratorFieldSetter.
 * showCustomInputDialog lets the user type a relationship, copies it into three character fields,
 * and updates the custom entry in the list before refreshing the adapter.
 */
package com.garrobex.aidate.presentation.fragments.generator

import app.ui.dialogs.PingDialogBinding
import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.GeneratorRelationshipObserver
import app.handlers.FragmentActionClickListener
import app.handlers.MultiActionClickListener
import app.handlers.ViewClickListener
import app.ui.binding.FooterBinding
import app.ui.binding.RemoteConfigBinding
import app.adapters.ExpandablePromptAdapter
import app.character.model.RelationshipGeneratorItem
import app.generator.observers.GeneratorFieldSetter
import com.garrobex.aidate.databinding.ItemGeneratorProgressBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import androidx.core.os.bundleOf
import app.dialog.InputDialogs
import com.garrobex.aidate.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Relationship step of the generator flow.
 */
class GeneratorRelationshipFragment : GeneratorBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Its header and footer are cast back to
     * RemoteConfigBinding and FooterBinding each time onViewCreated uses them.
     */
    var binding: PingDialogBinding? = null
    /**
     * Observer coroutine started in onViewCreated and cancelled in onDestroyView.
     */
    private var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558508, container, false)
        // Each lookup first stores its ID here, so the exception at the end names whichever view
        // was missing.
        var id = 2131362367
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362367) as RecyclerView?
        if (recyclerView != null) {
            id = 2131362380
            // The text view must be present, but it is not passed into the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362380) as AppCompatTextView? != null) {
                id = 2131362469
                val headerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362469)
                if (headerView != null) {
                    val headerBinding = RemoteConfigBinding.bindCard(headerView)
                    id = 2131363108
                    val footerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363108)
                    if (footerView != null) {
                        val footerBinding = FooterBinding.bind(footerView)
                        val root = view as ConstraintLayout
                        // The binding is built from the list, header, footer and code 2.
                        binding = PingDialogBinding(root, recyclerView, headerBinding, footerBinding, 2)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun onNextClick() {
        MultiActionClickListener(this, 9).onClick(requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope belongs to the fragment rather than its view, so the observer is stopped
        // here before the binding is dropped.
        job?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = bundleOf("item" to 1)
        Firebase.analytics.logEvent("shown_generator_relationship", params)
        ((binding!!.footerBinding as FooterBinding).title as AppCompatTextView).setText(2132017902)
        ((binding!!.headerBinding as RemoteConfigBinding).listener as ImageView).setOnClickListener(ViewClickListener(this, 16))
        ((binding!!.headerBinding as RemoteConfigBinding).scheduler as AppCompatButton).setOnClickListener(FragmentActionClickListener(this, 14))
        ((binding!!.footerBinding as FooterBinding).iconButton as AppCompatImageView).setOnClickListener { showConfirmDialog() }
        val steps = (binding!!.footerBinding as FooterBinding).steps as ItemGeneratorProgressBinding
        // Marks this screen as position 4 in the footer's step progress.
        steps.showCurrentProgress(4, requireContext())

        val list = ArrayList<RelationshipGeneratorItem>()
        // A new empty list is handed to the observer, and the Job is kept so it can be cancelled
        // when the view goes away.
        job = lifecycleScope.launch { GeneratorRelationshipObserver(this@GeneratorRelationshipFragment, list).observe() }
    }

    fun onItemSelected(link: String, title: String, prompt: String) {
        // Hands link, title and prompt to GeneratorFieldSetter, which is built with this fragment
        // and code 1.
        GeneratorFieldSetter(this, 1).invoke(link, title, prompt)
    }

    fun showUpgradeDialog() {
        showPaywall(this, "generator_relationship")
    }

    /** The custom relationship: its text is both the shown title and the prompt. */
    fun showCustomInputDialog(list: ArrayList<RelationshipGeneratorItem>, adapter: ExpandablePromptAdapter) {
        // An empty saved text becomes null before it reaches the dialog. A non-empty one, such as
        // "Neighbour", is passed through unchanged.
        val text = viewModel.character.customRelationshipText.ifEmpty { null }
        // The entry is limited to 100 characters. The second callback only refreshes the adapter
        // and leaves the character unchanged.
        InputDialogs.showInputDialog(requireActivity(), R.string.enter_text, null, R.string.ok, true, { input ->
            viewModel.character.customRelationshipText = input
            viewModel.character.relationship = input
            viewModel.character.relationshipPrompt = input
            // last throws NoSuchElementException if no item has isCustom set, so the list must
            // already hold a custom entry. If there are several, only the final one gets the text.
            list.last { it.isCustom }.apply { customText = input }
            // The whole list is refreshed because the position of the changed item is not tracked
            // here.
            adapter.notifyDataSetChanged()
        }, { adapter.notifyDataSetChanged() }, text, maxLength = 100)
    }
}
