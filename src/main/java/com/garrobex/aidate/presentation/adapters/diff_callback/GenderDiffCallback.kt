/*
 * Matches gender options by their gender value. DiffUtil compares contents with equals only for
 * pairs that already match, and a matched pair that differs is rebound in place.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.GenderChoose

object GenderDiffCallback : DiffUtil.ItemCallback<GenderChoose>() {
    override fun areItemsTheSame(oldItem: GenderChoose, newItem: GenderChoose): Boolean =
        oldItem.gender == newItem.gender

    override fun areContentsTheSame(oldItem: GenderChoose, newItem: GenderChoose): Boolean =
        oldItem == newItem
}
