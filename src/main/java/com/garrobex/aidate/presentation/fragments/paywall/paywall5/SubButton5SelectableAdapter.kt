/*
 * Shows subscription products as selectable billing buttons that all use one layout and look up
 * their views by id on every bind. The discount badge and the struck-through alternative price are
 * shown or hidden per row. set, the click handler, getSelectedItem and the shared
 * selectedItemIndex follow the same order and rules as in the fourth paywall adapter: set must run
 * first, it preselects the first discounted row and reports it, and each click stores the new
 * index and redraws all rows.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall5

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUi
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils

/**
 * onSelected receives the product and a row index, both when set preselects a row and on each
 * click.
 */
class SubButton5SelectableAdapter(val onSelected: (ApphudProduct, Int) -> Unit) :
    RecyclerView.Adapter<SubButton5SelectableAdapter.SubButton5ViewHolder>() {

    /**
     * Index of the highlighted row; it stays 0 until set replaces it.
     */
    private var selectedItemIndex = 0
    private var items: List<BillingButtonUi> = listOf()

    /**
     * Views are looked up again on every bind because the holder keeps only the root view.
     */
    class SubButton5ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            billingButton: BillingButtonUi,
            isSelected: Boolean,
            onClick: () -> Unit,
        ) {
            val layoutChecked = view.findViewById<View>(R.id.layout_checkmark_selected_yes)
            val title = view.findViewById<TextView>(R.id.button_billing_title)
            val desc = view.findViewById<TextView>(R.id.button_billing_desc)
            val alternativePrice = view.findViewById<TextView>(R.id.button_billing_alternative_price)
            val discount = view.findViewById<TextView>(R.id.button_billing_discount)

            // Selection changes the background, the title colour and font, the colour of the
            // description and alternative price, and whether the check mark is visible.
            val background = if (isSelected) {
                R.drawable.bg_btn_billing_selected_yes
            } else {
                R.drawable.bg_btn_billing_selected_no
            }
            val colorTextTitle = if (isSelected) {
                R.color.billing_text_desc_selected
            } else {
                R.color.billing_not_active_btn
            }
            val font = if (isSelected) {
                R.font.rubik_700
            } else {
                R.font.rubic_regular
            }

            val typeFont = ResourcesCompat.getFont(view.context, font)
            val colorText = if (isSelected) {
                R.color.white
            } else {
                R.color.billing_not_active_btn
            }

            view.setBackgroundResource(background)
            title.setTextColor(ContextCompat.getColor(view.context, colorTextTitle))
            desc.setTextColor(ContextCompat.getColor(view.context, colorText))
            alternativePrice.setTextColor(ContextCompat.getColor(view.context, colorText))
            layoutChecked.visibility = if (isSelected) View.VISIBLE else View.GONE
            title.typeface = typeFont

            title.text = billingButton.title
            desc.text = billingButton.desc
            // The badge is hidden when discount is null, but its text is still formatted with that
            // null value.
            discount.isVisible = billingButton.discount != null
            discount.text = view.context.getString(
                R.string.ph_percent_discount_2,
                billingButton.discount
            )
            // The strike-through flag is OR-ed into paintFlags, so binding the same view again
            // leaves it set rather than toggling it.
            alternativePrice.isVisible = billingButton.alternativePrice != null
            alternativePrice.text = billingButton.alternativePrice
            alternativePrice.paintFlags =
                alternativePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // Each bind replaces the row's click listener, so a recycled view calls only the
            // handler for its current item.
            view.setOnClickListener { onClick.invoke() }
        }
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedItem() = items[selectedItemIndex].product

    /**
     * Selection is shown by comparing the bound position with selectedItemIndex; a click stores
     * the index found by indexOf and reports the position captured at bind time.
     */
    override fun onBindViewHolder(holder: SubButton5ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(
            item,
            position == selectedItemIndex,
        ) {
            selectedItemIndex = items.indexOf(item)
            onSelected.invoke(item.product, position)
            notifyDataSetChanged()
        }
    }

    /**
     * getItemViewType is not overridden, so every row comes from the same selectable layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButton5ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_billing_button_selectable, parent, false)
        return SubButton5ViewHolder(view)
    }

    /**
     * Expects at least one mapped row with a discount, because indexOfFirst's result is used
     * directly to read items before the list is redrawn.
     */
    fun set(newItems: List<ApphudProduct>, context: Context) {
        val mappedItems = PaywallUtils.productsToButtonsForPaywall5(newItems, context)
        val defaultPosition = mappedItems.indexOfFirst { it.discount != null }
        selectedItemIndex = defaultPosition
        items = mappedItems
        onSelected.invoke(items[selectedItemIndex].product, selectedItemIndex)
        notifyDataSetChanged()
    }

}
