/*
 * Shows a fixed list of sale offers in a RecyclerView. Each row shows artwork, a two-color title,
 * a struck-out old coin count, the new coin count, a price and a pulsing buy button.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item at that
 * position to the holder's onBind. onBind fills the views and restarts the button pulse through
 * animBtn. The btnAnimators map is shared by all holders and keeps one animator per button view.
 */
package com.garrobex.aidate.presentation.fragments.main.shop

import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemSuperSaleBinding
import com.garrobex.aidate.domain.enteties.ShopSaleItem
import androidx.core.content.ContextCompat

class SuperSaleAdapter(
    private val items: List<ShopSaleItem>,
    private val onMakePurchase: (ShopSaleItem) -> Unit
) : RecyclerView.Adapter<SuperSaleAdapter.SuperSaleViewHolder>() {

    /**
     * Keyed by the button view, so a recycled row finds and replaces the animator it started
     * earlier.
     */
    private val btnAnimators = HashMap<View, ValueAnimator>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperSaleViewHolder {
        val binding = ItemSuperSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuperSaleViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuperSaleViewHolder, position: Int) {
        holder.onBind(items[position], position)
    }

    inner class SuperSaleViewHolder(val binding: ItemSuperSaleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ShopSaleItem, position: Int) = with(binding) {

            superSaleLayout.background = ContextCompat.getDrawable(root.context, item.background)
            dotsSuperSale.setImageDrawable(ContextCompat.getDrawable(root.context, item.dotsRes))

            // The title is built as two spanned pieces so the item name and the pack suffix each
            // get their own color; each span covers its whole piece, from 0 to its length.
            val spannableTitle = SpannableStringBuilder()
            val name = SpannableString(item.name)
            name.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        root.context,
                        R.color.title_super_sale_name
                    )
                ),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableTitle.append(name)
            val pack = SpannableString(root.context.getString(R.string.super_sale_pack))
            pack.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        root.context,
                        R.color.title_super_sale_pack
                    )
                ),
                0,
                pack.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableTitle.append(pack)

            // SPANNABLE buffer type keeps the color spans when the text is set.
            superSaleTitle.setText(spannableTitle, TextView.BufferType.SPANNABLE)
            imageSuperSale.setImageResource(item.imageRes)
            oldGemsCountSuperSale.text = item.oldCoins.toString()
            oldGemsCountSuperSale.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            gemsCountSuperSale.text = item.coins.toString()

            priceSuperSale.text = root.context.getString(R.string.price_super_sale, item.price)
            // Runs on every bind; animBtn cancels any pulse already running on this recycled
            // button first.
            animBtn(superSaleGoToShopBtn)

            // The listener is replaced on each bind, so a tap always reports the item currently
            // shown.
            superSaleGoToShopBtn.setOnClickListener {
                onMakePurchase(item)
            }
        }
    }

    private fun animBtn(btn: View) {
        // Without this cancel, each rebind would add another animator, and several would fight
        // over the same scale values.
        btnAnimators.remove(btn)?.cancel()
        // Scales from 1.0 to 1.12 over 800 ms, so the button grows 12% and then shrinks back, one
        // full pulse every 1600 ms.
        val animator = ValueAnimator.ofFloat(1.0f, 1.12f).apply {
            duration = 800L
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                btn.scaleX = value
                btn.scaleY = value
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        // Stored so the next bind of this view can cancel it.
        btnAnimators[btn] = animator
        animator.start()
    }
}
