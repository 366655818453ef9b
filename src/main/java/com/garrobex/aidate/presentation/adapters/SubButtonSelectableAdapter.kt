/*
 * Shows a selectable list of subscription buttons built from store products and tracks which one
 * is chosen. set turns the products into BillingButtonUi rows, preselects the first row with a
 * discount and reports it through onSelected before redrawing. Tapping a row moves the selection
 * index, reports the product and its position, and redraws the list so the old row loses its
 * highlight. getSelectedItem reads the product at the current index, so set must have filled items
 * first.
 */
package com.garrobex.aidate.presentation.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUi
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils

class SubButtonSelectableAdapter(
    val onSelected: (ApphudProduct, Int) -> Unit
) : RecyclerView.Adapter<SubButtonSelectableAdapter.SubButtonViewHolder>() {

    /**
     * Starts empty and is replaced only by set.
     */
    private var items = emptyList<BillingButtonUi>()
    /**
     * Index into items of the highlighted row; it stays 0 until set picks one.
     */
    private var selectedItemIndex: Int = 0

    override fun getItemCount(): Int = items.size

    fun getSelectedItem(): ApphudProduct = items[selectedItemIndex].product

    override fun onBindViewHolder(holder: SubButtonViewHolder, position: Int) {
        val item = items[position]
        // Only the row whose position equals selectedItemIndex is drawn as selected.
        holder.bind(item, position == selectedItemIndex) {
            selectedItemIndex = items.indexOf(item)
            onSelected(item.product, position)
            // A full refresh rebinds both the newly selected row and the one that was selected
            // before.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButtonViewHolder {
        return SubButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_billing_button_selectable,
                parent,
                false
            )
        )
    }

    fun set(newItems: List<ApphudProduct>, context: Context) {
        val buttons = PaywallUtils.productsToButtonsForPaywall2(newItems, context)
        // For rows A (no discount), B (discount) and C (discount), the index becomes 1, so B
        // starts selected.
        selectedItemIndex = buttons.indexOfFirst { it.discount != null }
        this.items = buttons
        // The caller learns the initial choice right away, without waiting for a tap.
        onSelected(buttons[selectedItemIndex].product, selectedItemIndex)
        notifyDataSetChanged()
    }

    class SubButtonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every style property is set in both branches, so a recycled holder shows nothing left
         * over from its previous row.
         */
        fun bind(billingButton: BillingButtonUi, isSelected: Boolean, onClick: () -> Unit) {
            val vChecked = view.findViewById<View>(R.id.layout_checkmark_selected_yes)
            val tvTitle = view.findViewById<TextView>(R.id.button_billing_title)
            val tvDesc = view.findViewById<TextView>(R.id.button_billing_desc)
            val tvPriceAlt = view.findViewById<TextView>(R.id.button_billing_alternative_price)
            val tvDiscount = view.findViewById<TextView>(R.id.button_billing_discount)

            val bgRes = if (isSelected) R.drawable.bg_btn_billing_selected_yes
            else R.drawable.bg_btn_billing_selected_no

            val textColorTitle =
                if (isSelected) R.color.billing_text_desc_selected else R.color.billing_not_active_btn
            val textStyle = if (isSelected) R.font.rubik_700
            else R.font.rubic_regular
            val textColorDesc = if (isSelected) R.color.white
            else R.color.billing_not_active_btn

            view.setBackgroundResource(bgRes)
            tvTitle.setTextColor(ContextCompat.getColor(view.context, textColorTitle))
            tvDesc.setTextColor(ContextCompat.getColor(view.context, textColorDesc))
            tvPriceAlt.setTextColor(ContextCompat.getColor(view.context, textColorDesc))
            vChecked.visibility = if (isSelected) View.VISIBLE else View.GONE
            tvTitle.typeface = ResourcesCompat.getFont(view.context, textStyle)

            tvTitle.text = billingButton.title
            tvDesc.text = billingButton.desc
            tvDiscount.visibility = if (billingButton.discount != null) View.VISIBLE else View.GONE
            // The text is set even when discount is null, but the view is hidden in that case.
            tvDiscount.text =
                view.context.getString(R.string.ph_percent_discount_2, billingButton.discount)
            tvPriceAlt.visibility = if (billingButton.alternativePrice != null) View.VISIBLE else View.GONE
            tvPriceAlt.text = billingButton.alternativePrice
            // Strike-through is ORed into the existing flags, so the alternative price always
            // shows crossed out.
            tvPriceAlt.paintFlags = tvPriceAlt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            view.setOnClickListener {
                onClick()
            }
        }
    }
}
