/*
 * Shows subscription products as selectable buttons in a RecyclerView and tracks one selected
 * index. set turns products into BillingButtonUi items through PaywallUtils, picks the initial
 * selection and reports it through onSelected. A click moves the selection, reports it again and
 * rebinds every row. Items with a discount get their own layout and view type, and the view holder
 * picks its styling from the binding class it holds.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall6

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemBillingButton4Binding
import com.garrobex.aidate.databinding.ItemBillingButton4DiscountBinding
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUi
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils

/**
 * onSelected runs once per set call and once per click, receiving the chosen product and its
 * adapter position.
 */
class SubButton6SelectableAdapter(val onSelected: (product: ApphudProduct, position: Int) -> Unit) : RecyclerView.Adapter<SubButton6SelectableAdapter.SubButton4ViewHolder>() {

    private var items = listOf<BillingButtonUi>()

    /**
     * Index into items of the highlighted button; only position == selectedItemIndex is drawn as
     * selected.
     */
    private var selectedItemIndex =
        0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubButton4ViewHolder, position: Int) {
        val item = items[position]

        // The click handler updates the index and calls notifyDataSetChanged, so the previously
        // selected row is rebound with unselected colours and background.
        holder.bind(
            item,
            isSelected = position == selectedItemIndex,
            onClick = {
                selectedItemIndex = items.indexOf(item)
                onSelected(item.product, position)
                notifyDataSetChanged()
            }
        )
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null discount picks the discount view type, so onCreateViewHolder inflates the
        // matching binding for that row.
        return if (items[position].discount != null) VIEW_TYPE_DISCOUNT else VIEW_TYPE_DEFAULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButton4ViewHolder {
        // Any view type other than the two constants falls back to the plain layout.
        val binding = when (viewType) {
            VIEW_TYPE_DISCOUNT -> ItemBillingButton4DiscountBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            VIEW_TYPE_DEFAULT -> ItemBillingButton4Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> ItemBillingButton4Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return SubButton4ViewHolder(binding)
    }

    fun set(newItems: List<ApphudProduct>, context: Context) {
        // The selection is taken from the new list before items is replaced, and onSelected runs
        // before the rebind.
        val uiItems = PaywallUtils.productsToButtonsForPaywall6(newItems, context)
        // The first discounted button starts out selected
        selectedItemIndex = uiItems.indexOfFirst { it.discount != null }
        items = uiItems
        // uiItems needs at least one item with a non-null discount, because indexOfFirst returns
        // -1 when no item matches.
        onSelected(items[selectedItemIndex].product, selectedItemIndex)
        notifyDataSetChanged()
    }

    class SubButton4ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(billingButton: BillingButtonUi, isSelected: Boolean, onClick: () -> Unit) {
            // The branch follows the binding type chosen in onCreateViewHolder. A binding of any
            // other type is left unbound.
            when (binding) {
                is ItemBillingButton4DiscountBinding -> setButtonWithDiscount(isSelected, onClick, billingButton, binding)
                is ItemBillingButton4Binding -> {
                    setButtonWithoutDiscount(binding, onClick, billingButton, isSelected)
                }
            }
        }

        private fun setButtonWithDiscount(isSelected: Boolean, onClick: () -> Unit, billingButton: BillingButtonUi, binding: ItemBillingButton4DiscountBinding) {
            // Selected rows use white text and the "selected_yes" background. Other rows use a
            // grey text colour and the "selected_no" background.
            val _white =
                if(isSelected) R.color.white else R.color.billing4_btn_grey3
            val backgroundResId = if (isSelected) R.drawable.bg_btn_billing4_selected_yes else R.drawable.bg_btn_billing4_selected_no
            binding.root.setOnClickListener { onClick() }
            binding.root.setBackgroundResource(backgroundResId)
            // The before-discount price view stays hidden in this layout.
            binding.tvPriceBeforeDiscount.isVisible = false
            // A null alternativePrice becomes an empty string, which is then formatted into the
            // only_n string.
            val alternativePrice = billingButton.alternativePrice.orEmpty().let { price ->
                binding.root.context.getString(R.string.only_n).format(price)
            }
            val priceWithDiscount = "$alternativePrice \uD83D\uDD25"
            // The discount value is formatted into the ph_percent_discount_2 resource string,
            // which serves as the format pattern.
            val discountPercent =
                binding.root.context.getString(R.string.ph_percent_discount_2).format(billingButton.discount)
            val totalDiscount =
                binding.root.context.getString(R.string.best_offer) + "!"
            val period =
                billingButton.title + " " + billingButton.desc
            binding.tvDiscountBilling4.text = discountPercent
            binding.tvTotalPriceDiscount.text = totalDiscount
            binding.tvPeriodBilling4Discount.text = period
            binding.tvPricePeriodBilling4Discount.text = priceWithDiscount
            // Only these three text views follow the selection colour. The discount percent text
            // keeps the colour set in the layout.
            binding.tvTotalPriceDiscount.setTextColor(ContextCompat.getColor(binding.root.context, _white))
            binding.tvPeriodBilling4Discount.setTextColor(ContextCompat.getColor(binding.root.context, _white))
            binding.tvPricePeriodBilling4Discount.setTextColor(ContextCompat.getColor(binding.root.context, _white))
        }

        private fun setButtonWithoutDiscount(binding: ItemBillingButton4Binding, onClick: () -> Unit, billingButton: BillingButtonUi, isSelected: Boolean) {
            binding.root.setOnClickListener { onClick() }
            // desc is joined with the product's period text with no separator between them. desc
            // alone also fills tvTotalPrice.
            val period =
                billingButton.desc + with(PaywallUtils) { billingButton.product.periodText4Paywall(binding.root.context) }
            binding.tvPeriodBilling4.text = billingButton.title
            binding.tvPricePerPeriod.text = period
            binding.tvTotalPrice.text = billingButton.desc
            val _white =
                if(isSelected) R.color.white else R.color.billing4_btn_grey3
            val color =
                ContextCompat.getColor(binding.root.context, _white)
            binding.tvPeriodBilling4.setTextColor(color)
            binding.tvPricePerPeriod.setTextColor(color)
            binding.tvTotalPrice.setTextColor(color)
            val backgroundResId = if (isSelected) R.drawable.bg_btn_billing4_selected_yes else R.drawable.bg_btn_billing4_selected_no
            binding.root.setBackgroundResource(backgroundResId)
        }
    }

    /**
     * The two view type values only need to differ from each other.
     */
    private companion object{
        const val VIEW_TYPE_DISCOUNT = 10101
        const val VIEW_TYPE_DEFAULT = 20202
    }
}
