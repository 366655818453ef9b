/*
 * Shows subscription products as a list of selectable billing buttons, using a discount layout or
 * a plain layout for each row. set maps the ApphudProduct list through PaywallUtils into
 * BillingButtonUi rows, preselects the first row that has a discount and reports it through
 * onSelected. getItemViewType and onCreateViewHolder pick the binding for a row, and the view
 * holder's bind checks the binding's runtime type to decide how to fill it. A click stores the new
 * selectedItemIndex, reports the product and position, and redraws every row so only the matching
 * position gets the selected style.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall4

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemBillingButton4Binding
import com.garrobex.aidate.databinding.ItemBillingButton4DiscountBinding
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUi
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import java.util.Currency

/**
 * onSelected is called both when set preselects a row and on every row click, with the product and
 * a row index.
 */
class SubButton4SelectableAdapter(val onSelected: (ApphudProduct, Int) -> Unit) :
    RecyclerView.Adapter<SubButton4SelectableAdapter.SubButton4ViewHolder>() {

    /**
     * The two ids only have to differ, so that RecyclerView never recycles a discount row as a
     * plain row or the other way round.
     */
    private companion object {
        const val VIEW_TYPE_DISCOUNT = 10101
        const val VIEW_TYPE_DEFAULT = 20202
    }

    /**
     * Index into items of the highlighted row; it starts at 0 with an empty list, so
     * getSelectedItem needs set to have run first.
     */
    private var selectedItemIndex = 0
    private var items: List<BillingButtonUi> = listOf()

    /**
     * The binding is held as the ViewBinding base type; bind works out which of the two layouts it
     * is.
     */
    class SubButton4ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Fills the discount layout: a struck-through old price, a percent badge, the title, the
        // description and the alternative price, with colours and background picked by isSelected.
        private fun setButtonWithDiscount(
            isSelected: Boolean,
            onClick: () -> Unit,
            billingButton: BillingButtonUi,
            binding: ItemBillingButton4DiscountBinding
        ) {
            val textColorId =
                if (isSelected) R.color.white
                else R.color.billing4_btn_grey3
            // The struck old price uses a separate colour from the other texts: grey1 when
            // selected and grey3 when not.
            val textShadowColorId =
                if (isSelected) R.color.billing4_btn_grey1
                else R.color.billing4_btn_grey3
            val background =
                if (isSelected) R.drawable.bg_btn_billing4_selected_yes
                else R.drawable.bg_btn_billing4_selected_no

            binding.root.setOnClickListener {
                onClick.invoke()
            }
            binding.root.setBackgroundResource(background)
            // A null alternative price shows as an empty string.
            val pricePerPeriod = "${billingButton.alternativePrice ?: ""}"
            // The struck-through text is set only when a price before discount exists; for
            // example, currency code USD in a US locale and a value of 59.99 give "$ 59.99".
            billingButton.priceBeforeDiscount?.let {
                val formatCode = Currency.getInstance(
                    billingButton.product.productDetails?.priceCurrencyCode()
                ).symbol
                val priceBeforeDiscount = SpannableString("${formatCode ?: ""} $it")
                // The span covers the whole string, so the currency symbol is struck through along
                // with the number.
                priceBeforeDiscount.setSpan(
                    StrikethroughSpan(),
                    0,
                    priceBeforeDiscount.length,
                    0
                )
                binding.tvPriceBeforeDiscount.text = priceBeforeDiscount
            }
            // The discount value is formatted into the percent placeholder of the string resource.
            binding.tvDiscountBilling4.text = String.format(
                binding.root.context.getString(R.string.ph_percent_discount_2),
                billingButton.discount
            )
            binding.tvTotalPriceDiscount.text = billingButton.desc
            binding.tvPeriodBilling4Discount.text = billingButton.title
            binding.tvPricePeriodBilling4Discount.text = pricePerPeriod

            binding.tvPriceBeforeDiscount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    textShadowColorId
                )
            )
            binding.tvTotalPriceDiscount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    textColorId
                )
            )
            binding.tvPeriodBilling4Discount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    textColorId
                )
            )
            binding.tvPricePeriodBilling4Discount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    textColorId
                )
            )
        }

        // Fills the plain layout; all three texts share one colour, white when selected and grey3
        // when not.
        private fun setButtonWithoutDiscount(
            binding: ItemBillingButton4Binding, onClick: () -> Unit,
            billingButton: BillingButtonUi,
            isSelected: Boolean
        ) {
            binding.root.setOnClickListener {
                onClick.invoke()
            }
            // The per-period line is the description followed by the period text that PaywallUtils
            // builds from the product, while tvTotalPrice shows the description alone.
            val perPeriod =
                billingButton.desc + with(PaywallUtils) { billingButton.product.periodText4Paywall(binding.root.context) }
            binding.tvPeriodBilling4.text = billingButton.title
            binding.tvPricePerPeriod.text = perPeriod
            binding.tvTotalPrice.text = billingButton.desc
            val color = if (isSelected) {
                R.color.white
            } else {
                R.color.billing4_btn_grey3
            }
            val colorText = ContextCompat.getColor(binding.root.context, color)
            binding.tvPeriodBilling4.setTextColor(colorText)
            binding.tvPricePerPeriod.setTextColor(colorText)
            binding.tvTotalPrice.setTextColor(colorText)

            val background = if (isSelected) {
                R.drawable.bg_btn_billing4_selected_yes
            } else {
                R.drawable.bg_btn_billing4_selected_no
            }
            binding.root.setBackgroundResource(background)
        }

        // Dispatches to one of the two fill methods by binding type; onCreateViewHolder only
        // creates these two bindings.
        fun bind(
            billingButton: BillingButtonUi,
            isSelected: Boolean,
            onClick: () -> Unit,
        ) {
            when (binding) {
                is ItemBillingButton4DiscountBinding -> {
                    setButtonWithDiscount(
                        isSelected,
                        onClick,
                        billingButton,
                        binding
                    )
                }

                is ItemBillingButton4Binding -> {
                    setButtonWithoutDiscount(
                        binding,
                        onClick,
                        billingButton,
                        isSelected
                    )
                }
            }
        }
    }

    /**
     * A row with a non-null discount gets the discount layout; for example, discount 30 gives
     * VIEW_TYPE_DISCOUNT and null gives VIEW_TYPE_DEFAULT.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].discount != null) VIEW_TYPE_DISCOUNT else VIEW_TYPE_DEFAULT

    override fun getItemCount(): Int = items.size

    fun getSelectedItem() = items[selectedItemIndex].product

    override fun onBindViewHolder(holder: SubButton4ViewHolder, position: Int) {
        val item = items[position]
        // The trailing lambda is the click handler the holder attaches to the row root.
        holder.bind(
            item,
            position == selectedItemIndex,
        ) {
            // The stored index comes from indexOf, which finds the first item equal to this one,
            // while the callback receives the position captured when the row was bound.
            selectedItemIndex = items.indexOf(item)
            onSelected.invoke(item.product, position)
            // Rebinding every row is what removes the highlight from the row that was selected
            // before.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubButton4ViewHolder {
        val root = if (viewType == VIEW_TYPE_DISCOUNT) {
            ItemBillingButton4DiscountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemBillingButton4Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return SubButton4ViewHolder(root)
    }

    /**
     * Expects at least one mapped row with a discount, because that row's index is used directly
     * to read items.
     */
    fun set(newItems: List<ApphudProduct>, context: Context) {
        val mappedItems = PaywallUtils.productsToButtonsForPaywall4(newItems, context)
        // For example, mapped rows [plain, discount, discount] give defaultPosition 1.
        val defaultPosition = mappedItems.indexOfFirst { it.discount != null }
        selectedItemIndex = defaultPosition
        items = mappedItems
        // onSelected reports the preselected row before the list is redrawn.
        onSelected.invoke(items[selectedItemIndex].product, selectedItemIndex)
        notifyDataSetChanged()
    }

}
