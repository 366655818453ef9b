/*
 * Builds the occupation step of the generator. onCreateView inflates a layout, checks that its
 * list, header and footer views exist, and wraps them in an ItemListBinding held in binding.
 * onViewCreated logs a screen event, sets the footer title and progress position, attaches click
 * handlers to the header and footer controls, and starts GeneratorOccupationObserver on a new
 * empty list in a coroutine whose Job is kept. onItemSelected, showUpgradeDialog and
 * showCustomInputDialog are called from elsewhere. They write a chosen occupation into the shared
 * character, open the paywall, or hand a list and adapter to OccupationActionRunner. binding is
 * set in onCreateView, read with !! in onViewCreated and cleared in onDestroyView.
 */
package com.garrobex.aidate.presentation.fragments.generator

import app.generator.observers.GeneratorBaseFragment
import app.generator.observers.GeneratorOccupationObserver
import app.generator.observers.OccupationActionRunner
import app.handlers.ActionClickListener
import app.handlers.ClickDispatcher
import app.handlers.ViewClickListener
import app.ui.binding.FooterBinding
import app.ui.binding.RemoteConfigBinding
import app.ui.binding.ItemListBinding
import app.character.model.SimpleItemGenerator
import app.adapters.ListPromptAdapter
import com.garrobex.aidate.databinding.ItemGeneratorProgressBinding
import com.garrobex.aidate.presentation.utils.showPaywall
import androidx.core.os.bundleOf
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
 * Occupation step of the generator flow.
 */
class GeneratorOccupationFragment : GeneratorBaseFragment() {
    /**
     * Set at the end of a successful onCreateView and cleared in onDestroyView. The !! reads in
     * onViewCreated depend on onCreateView having returned normally.
     */
    var binding: ItemListBinding? = null
    /**
     * Handle of the observer coroutine launched in onViewCreated, kept so onDestroyView can cancel
     * it.
     */
    private var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558506, container, false)
        // Before each lookup, id is set to the ID being checked. If the list view is found but the
        // header is not, id still holds the header's ID when the code reaches the throw below.
        var id = 2131362365
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362365) as RecyclerView?
        if (recyclerView != null) {
            id = 2131362467
            val headerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362467)
            if (headerView != null) {
                val headerBinding = RemoteConfigBinding.bindCard(headerView)
                id = 2131363106
                val footerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363106)
                if (footerView != null) {
                    val footerBinding = FooterBinding.bind(footerView)
                    val root = view as ConstraintLayout
                    binding = ItemListBinding(root, recyclerView, headerBinding, footerBinding, 1)
                    return root
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last ID stored in id
        // into a readable name for the message, and the exception leaves onCreateView without a
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job runs in the fragment's lifecycleScope, not the view's, so it is cancelled here
        // by hand before binding is cleared.
        job?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = bundleOf("item" to 1)
        Firebase.analytics.logEvent("shown_generator_occupation", params)
        (binding!!.footerBinding.title as AppCompatTextView).setText(2132017762)
        (binding!!.headerBinding.listener as ImageView).setOnClickListener(ClickDispatcher(this, 16))
        (binding!!.headerBinding.scheduler as AppCompatButton).setOnClickListener(ActionClickListener(this, 15))
        (binding!!.footerBinding.iconButton as AppCompatImageView).setOnClickListener(ViewClickListener(this, 14))
        val steps = binding!!.footerBinding.steps as ItemGeneratorProgressBinding
        // Marks this screen as position 5 in the footer's step progress.
        steps.showCurrentProgress(5, requireContext())

        // A new empty list is made each time the view is created and handed to the observer
        // together with this fragment.
        val list = ArrayList<SimpleItemGenerator>()
        job = lifecycleScope.launch { GeneratorOccupationObserver(this@GeneratorOccupationFragment, list).observe() }
    }

    fun onItemSelected(link: String, title: String, prompt: String) {
        // The custom text is cleared first, so the occupation stored afterwards comes from the
        // picked item's title and prompt.
        viewModel.character.customOccupationText = ""
        viewModel.character.occupation = title
        viewModel.character.occupationPrompt = prompt
    }

    fun showUpgradeDialog() {
        showPaywall(this, "generator_occupation")
    }

    fun showCustomInputDialog(list: ArrayList<SimpleItemGenerator>, adapter: ListPromptAdapter) {
        // Delegates the custom-occupation flow to OccupationActionRunner, passing this fragment,
        // the list, the adapter and code 0.
        OccupationActionRunner(this, list, adapter, 0).invoke()
    }
}
