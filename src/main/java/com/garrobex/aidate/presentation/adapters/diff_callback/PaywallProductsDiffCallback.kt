/*
 * Identifies paywall buttons by their product's productId. A rebuilt button for the same product
 * keeps its position and is rebound only when equals reports a difference.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUiPaywall1

object PaywallProductsDiffCallback : DiffUtil.ItemCallback<BillingButtonUiPaywall1>() {
    override fun areItemsTheSame(oldItem: BillingButtonUiPaywall1, newItem: BillingButtonUiPaywall1): Boolean {
        return oldItem.product.productId == newItem.product.productId
    }

    override fun areContentsTheSame(oldItem: BillingButtonUiPaywall1, newItem: BillingButtonUiPaywall1): Boolean {
        return oldItem == newItem
    }
}
