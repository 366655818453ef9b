/*
 * Shows the goals of user creation as a selectable list. A ProviderInvoker builds the options
 * once, lazily, and each click or unclick sets the selected flag on the items with that title and
 * redraws the list.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.select_goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.model.GoalItem
import app.dispatch.ProviderInvoker
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentSelectGoalUserBinding

class SelectGoalFragment : Fragment() {

    private var _binding: FragmentSelectGoalUserBinding? = null
    private val binding get() = _binding!!

    /**
     * Outlives the view and is reattached, with a new click listener, in each onViewCreated.
     */
    private val adapter = SelectGoalAdapter()

    /** The options, built by the dispatcher (goals 0 to 3); several may be selected. */
    @Suppress("UNCHECKED_CAST")
    private val options: List<GoalItem> by lazy { ProviderInvoker(this, 14).invoke() as List<GoalItem> }

    /** The text of goal [index] (0 to 3). */
    fun optionText(index: Int): String = resources.getStringArray(R.array.select_goal_options)[index]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectGoalUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSelectGoal.adapter = adapter
        adapter.setOnItemClickListener(object : SelectGoalAdapter.OnItemClickListener {
            override fun onItemClick(item: String) = select(item, true)
            override fun onItemUnClick(item: String) = select(item, false)
        })
        // The options are lazy, so the first submit builds them; later submits pass the same list
        // with its selections.
        adapter.submitList(options)
        // No click edge of this screen survives in the first commit: the button is left unbound.
    }

    private fun select(title: String, selected: Boolean) {
        // Items change in place, so the whole list is redrawn; an unknown title leaves every item
        // unchanged.
        options.filter { it.title == title }.forEach { it.selected = selected }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
