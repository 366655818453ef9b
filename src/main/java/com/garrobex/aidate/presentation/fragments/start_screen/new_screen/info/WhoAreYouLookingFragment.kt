/*
 * Lists picture cards for the genders the user may want to meet in a RecyclerView. The fragment
 * owns the item list and hands it to WhoAreYouLookingAdapter. The binding is held from
 * onCreateView to onDestroyView.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.model.WhoAreYouLookingItem
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentWhoAreYouLookingBinding
import com.garrobex.aidate.presentation.adapters.WhoAreYouLookingAdapter

/** Picture cards, any number selectable (the adapter toggles each item's isSelected). */
class WhoAreYouLookingFragment : Fragment() {

    private var _binding: FragmentWhoAreYouLookingBinding? = null
    private val binding get() = _binding!!

    /**
     * This list is created with the fragment, not its view, so selection flags set through the
     * adapter stay in these objects when the view is rebuilt. The card order is female first, then
     * male.
     */
    val items = arrayListOf(
        WhoAreYouLookingItem(R.drawable.gender_interested_image_girl, R.string.female),
        WhoAreYouLookingItem(R.drawable.gender_interested_image_man, R.string.male),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWhoAreYouLookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built on each view creation, but always over the same list.
        binding.rvWhoAreYouLooking.adapter = WhoAreYouLookingAdapter(items)
        // No click edge of this screen survives in the first commit: the button is left unbound.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
