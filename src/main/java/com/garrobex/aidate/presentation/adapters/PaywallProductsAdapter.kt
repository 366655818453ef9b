/*
 * Shows paywall products as cards and keeps one of them selected. Styling follows position, not
 * product: row 0 is plain, row 1 is the red best-value card with a discount label, and row 2 is
 * the yellow popular card. onBindViewHolder first paints the selected or default background from
 * selectedItemPos and then calls bind. bind fills in the texts, reports the selected row through
 * onDefaultSelect and installs the click handler. A click moves selectedItemPos, asks for both the
 * old and the new row to be rebound, and reports the tap through onItemClick.
 */
package com.garrobex.aidate.presentation.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemPaywallBinding
import com.garrobex.aidate.presentation.adapters.diff_callback.PaywallProductsDiffCallback
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUiPaywall1

class PaywallProductsAdapter :
    ListAdapter<BillingButtonUiPaywall1, PaywallProductsAdapter.PaywallProductsViewHolder>(
        PaywallProductsDiffCallback
    ) {

    /**
     * Both callbacks receive the row's ApphudProduct, which may be null, and the row position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ApphudProduct?, position: Int)
        /**
         * Called from bind whenever the selected row is bound. It therefore fires on the first
         * layout for the default row 1, and again each time the selected row is rebound, including
         * the rebind that follows a click.
         */
        fun onDefaultSelect(item: ApphudProduct?, position: Int)
    }

    private var listener: OnItemClickListener? = null

    inner class PaywallProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemPaywallBinding.bind(itemView)
        fun bind(item: BillingButtonUiPaywall1, position: Int) {
            Log.d("tag_coins", "bind ${item.product?.name} (pos $position)")
            binding.apply {
                productName.text = item.title
                productPricePerUnit.text = item.alternative
                productPrice.text = item.price
                productDate.text = item.period

                // Only positions 0, 1 and 2 have a branch. A view bound at any other position
                // keeps the advice text, card colour and sale label it had before it was recycled.
                when (position) {
                    0 -> {
                        advicePaywallProduct.text = ""
                        advicePaywallProduct.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.black
                            )
                        )
                        productCardView.setCardBackgroundColor(
                            ContextCompat.getColorStateList(
                                root.context,
                                R.color.transparent
                            )
                        )
                        // INVISIBLE rather than GONE hides the sale label but keeps its space in
                        // the layout.
                        tvSalePaywall.visibility = View.INVISIBLE
                    }

                    1 -> {
                        advicePaywallProduct.text =
                            root.context.getString(R.string.best_value)
                        advicePaywallProduct.setTextColor(
                            ContextCompat.getColor(root.context, R.color.white)
                        )
                        productCardView.setCardBackgroundColor(
                            ContextCompat.getColorStateList(
                                root.context,
                                R.color.paywall_product_red_2
                            )
                        )
                        tvSalePaywall.visibility = View.VISIBLE
                        // The discount gets a percent sign before it goes into the template, so a
                        // discount of 30 is passed in as "30%".
                        tvSalePaywall.text =
                            String.format(
                                root.context.getString(R.string.template_percent_sale),
                                "${item.discount}%"
                            )
                    }

                    2 -> {
                        advicePaywallProduct.text =
                            root.context.getString(R.string.popular)
                        advicePaywallProduct.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.paywall_card_text
                            )
                        )
                        productCardView.setCardBackgroundColor(
                            ContextCompat.getColorStateList(
                                root.context,
                                R.color.paywall_product_yellow
                            )
                        )
                        tvSalePaywall.visibility = View.INVISIBLE
                    }
                }

                // This check runs on every bind, not only on the first one, so a listener can be
                // told about the same selection more than once.
                if (selectedItemPos == position) {
                    listener?.let {
                        it.onDefaultSelect(item.product, selectedItemPos)
                    }
                }

                // Trace: with row 1 selected, tapping row 2 sets selectedItemPos to 2 and rebinds
                // row 1 so it gets the default background. lastItemSelectedPos then becomes 2, and
                // row 2 is rebound as selected. The -1 branch covers the state with no earlier
                // selection, where there is no old row to refresh.
                root.setOnClickListener {
                    selectedItemPos = adapterPosition
                    lastItemSelectedPos = if (lastItemSelectedPos == -1) {
                        selectedItemPos
                    } else {
                        notifyItemChanged(lastItemSelectedPos)
                        selectedItemPos
                    }
                    notifyItemChanged(selectedItemPos)
                    listener?.let {
                        it.onItemClick(item.product, selectedItemPos)
                    }
                }
            }
        }

        /**
         * Gives the unselected look, faded text on the plain product background, whatever the
         * position.
         */
        fun defaultBg() {
            setProductTextColor(binding, false)
            binding.productPaywallLayout.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_paywall_product)
        }

        /**
         * Gives the selected look: full-colour text and a background chosen by position. Positions
         * past 2 get the same plain background as defaultBg, so only their text colours differ
         * from the unselected look.
         */
        fun selectedBg(position: Int) {
            setProductTextColor(binding, true)
            when (position) {
                0 -> {
                    binding.productPaywallLayout.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_paywall_product_first
                    )
                }

                1 -> {
                    binding.productPaywallLayout.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_paywall_product_second
                    )
                }

                2 -> {
                    binding.productPaywallLayout.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_paywall_product_third
                    )
                }

                else -> {
                    binding.productPaywallLayout.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_paywall_product
                        )
                }
            }
        }
    }

    /**
     * When selected, name, price and period are white and the per-unit price is white_gray. When
     * unselected, all four are white_transparent.
     */
    private fun setProductTextColor(binding: ItemPaywallBinding, setColor: Boolean) {
        val textColor = if (setColor) {
            R.color.white
        } else {
            R.color.white_transparent
        }

        val textPriceColor = if (setColor) {
            R.color.white_gray
        } else {
            R.color.white_transparent
        }
        binding.apply {
            productName.setTextColor(
                ContextCompat.getColor(root.context, textColor)
            )
            productPrice.setTextColor(
                ContextCompat.getColor(root.context, textColor)
            )
            productDate.setTextColor(
                ContextCompat.getColor(root.context, textColor)
            )
            productPricePerUnit.setTextColor(
                ContextCompat.getColor(root.context, textPriceColor)
            )
        }
    }

    /**
     * Painting the background here, before bind, means every rebind caused by notifyItemChanged
     * redraws the selection from the current selectedItemPos.
     */
    override fun onBindViewHolder(holder: PaywallProductsViewHolder, position: Int) {
        if (position == selectedItemPos) {
            holder.selectedBg(position)
        } else {
            holder.defaultBg()
        }
        val item = getItem(position)
        holder.bind(item, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaywallProductsViewHolder {
        return PaywallProductsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_paywall, parent, false)
        )
    }

    /**
     * Both positions start at 1, so the second product is selected before any tap. They are
     * public, so the owner can set them before the list is shown.
     */
    var selectedItemPos = 1
    var lastItemSelectedPos = 1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
