/*
 * Shows the love-most options of user creation as a selectable list. A ProviderInvoker builds the
 * options once, lazily, and they go to the adapter. Each click or unclick sets the selected flag
 * on the matching items and redraws the list, and the button goes to a shared click listener.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.love_most

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.model.LoveMostItem
import app.dispatch.ProviderInvoker
import app.handlers.FragmentActionClickListener
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentLoveMostUserBinding

class LoveMostFragment : Fragment() {

    private var _binding: FragmentLoveMostUserBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with the fragment, so the same adapter is attached to each new RecyclerView after
     * the view is recreated.
     */
    private val adapter = LoveMostAdapter()

    /** The options, built by the dispatcher (order 2, 0, 1); several may be selected. */
    @Suppress("UNCHECKED_CAST")
    private val options: List<LoveMostItem> by lazy { ProviderInvoker(this, 13).invoke() as List<LoveMostItem> }

    /** The text of option [index] (0 to 2). */
    fun optionText(index: Int): String = resources.getStringArray(R.array.love_most_options)[index]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoveMostUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLoveMost.adapter = adapter
        adapter.setOnItemClickListener(object : LoveMostAdapter.OnItemClickListener {
            override fun onItemClick(item: String) = select(item, true)
            override fun onItemUnClick(item: String) = select(item, false)
        })
        adapter.submitList(options)
        binding.buttonLoveMost.setOnClickListener(FragmentActionClickListener(this, 20))
    }

    private fun select(title: String, selected: Boolean) {
        // Matched by title: every item with that title changes, and an unknown title changes
        // nothing.
        options.filter { it.title == title }.forEach { it.selected = selected }
        // The items are changed in place, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
