/*
 * Shows a fixed list of benefits, each as an icon plus a text resource. A benefit can also show a
 * coloured coin badge. The row layout comes from the constructor. Each time a row is bound, its
 * views are looked up by id inside that layout. set swaps the whole list and redraws every row.
 */
package com.garrobex.aidate.presentation.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R

/**
 * layoutItemRes must contain item_benefit_image, item_benefit_text and tvCoinsCountBenefit,
 * because bind looks them up with !! and throws if one is missing.
 */
class BenefitAdapter(
    private val layoutItemRes: Int
) : RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {

    /**
     * iconRes and textRes are resource ids. bonusCoinsBg is a colour resource id used as the badge
     * tint.
     */
    data class Benefit(
        val iconRes: Int,
        val textRes: Int,
        val bonusCoins: Int? = null,
        val bonusCoinsBg: Int? = null
    )

    class BenefitViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(benefit: Benefit) {
            val ivIcon: ImageView = view.findViewById(R.id.item_benefit_image)!!
            val tvRes: TextView = view.findViewById(R.id.item_benefit_text)!!
            val tvCoinsCountBenefit = view.findViewById<TextView>(R.id.tvCoinsCountBenefit)!!
            // The badge appears only when both bonusCoins and bonusCoinsBg are set. If only one is
            // set, the badge stays hidden.
            if(benefit.bonusCoins == null || benefit.bonusCoinsBg == null) {
                tvCoinsCountBenefit.isVisible = false
                tvRes.text = view.context.getString(benefit.textRes)
            } else {
                setCoinsBenefit(tvCoinsCountBenefit, benefit, tvRes)
            }
            ivIcon.setImageResource(benefit.iconRes)
        }

        private fun setCoinsBenefit(
            benefitCoinsCount: TextView,
            benefit: Benefit,
            tvRes: TextView
        ) {
            benefitCoinsCount.isVisible = true
            benefitCoinsCount.text =
                view.context.getString(R.string.count_gems).format(benefit.bonusCoins)
            benefitCoinsCount.backgroundTintList =  ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    benefit.bonusCoinsBg!!
                )
            )
            benefitCoinsCount.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if(benefit.bonusCoinsBg == R.color.discount_color) {
                        R.color.white
                    } else {
                        R.color.benefit_coin_count
                    }
                )
            )
            tvRes.text = view.context.getString(benefit.textRes)
        }

    }

    private var items = listOf<Benefit>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(layoutItemRes, parent, false)
        return BenefitViewHolder(v)
    }

    fun set(newItems: List<Benefit>) {
        this.items = newItems
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }
}
