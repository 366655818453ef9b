/*
 * Binds a mutable list of Gallery items to RecyclerView cards, each showing a Glide-loaded image,
 * a diamond price and an open button. Whether each part is shown depends on the item's VIP,
 * opened, sent and fake flags and on the subscription flag passed to the constructor.
 * onCreateViewHolder inflates one GalleryVH per card, and onBindViewHolder hands each item and its
 * position to GalleryVH.onBind, which sets visibility, button styling, image loading and click
 * listeners. User actions leave the adapter only through the constructor callbacks.
 * updateIsOpenedStatus changes the shared list in place without notifying the RecyclerView, so a
 * card shows the new state only after it is bound again.
 */
package com.garrobex.aidate.presentation.fragments.gallery

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.ItemGalleryBinding
import com.garrobex.aidate.domain.enteties.Gallery
import com.garrobex.aidate.utils.FirebaseEvents
import com.garrobex.aidate.utils.addBBeforeDigit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryAdapter(
    private val isUserSubscribed: Boolean,
    list: MutableList<Gallery>,
    val onOpenByCoins: (price: Int, position: Int, item: Gallery) -> Unit,
    val onOpenPremium: (price: Int, position: Int, item: Gallery) -> Unit,
    val onOpenImage: (imageUrl: String) -> Unit,
    val onUnsentImageClick: () -> Unit,
    val onLoadImageFailed: (url: String) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.GalleryVH>() {
    /**
     * itemsList is the same list reference the caller passed in, so changes made on either side
     * are seen by getItemCount and by later binds.
     */
    private val itemsList = list

    inner class GalleryVH(val binding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the button when the subscription and remote config check passes, when the item was
         * sent, or when it is VIP. For example, a non-subscriber viewing an item that is not sent
         * and not VIP gets GONE, and later image taps then reach onUnsentImageClick.
         */
        private fun setOpenButtonVisibility(binding: ItemGalleryBinding, item: Gallery) {
            if ((isUserSubscribed && RemoteConfigManager.canOpenExtraImage() == 2L) || item.wasSent || item.isImageVip) {
                binding.galleryItemBtnLayout.visibility = View.VISIBLE
            } else {
                binding.galleryItemBtnLayout.visibility = View.GONE
            }
        }

        fun onBind(item: Gallery, position: Int) {
            // Root clicks go to onOpenPremium only for VIP items; the else branch clears the
            // listener so a recycled holder does not keep a previous VIP item's handler.
            if (item.isImageVip) {
                binding.galleryItemPremiumTv.visibility =
                    if (isUserSubscribed) View.GONE else View.VISIBLE

                binding.root.setOnClickListener {
                    onOpenPremium.invoke(item.priceToOpen, position, item)
                }
            } else {
                binding.galleryItemPremiumTv.visibility = View.GONE
                binding.root.setOnClickListener(null)
            }

            // The price text is always set, even when the diamond layout holding it is then
            // hidden.
            binding.galleryItemDiamondCount.text = item.priceToOpen.toString()

            // A free item (price 0) and a VIP item seen by a non-subscriber both hide the diamond
            // price and centre the button text with a horizontal bias of 0.5; a paid non-VIP item,
            // or a VIP item for a subscriber, shows the price.
            if (item.priceToOpen == 0) {
                binding.galleryItemDiamondLayout.visibility = View.GONE

                // clone copies the layout's current constraints first, so applyTo changes only the
                // bias and keeps every other constraint.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.galleryItemBtnLayout)
                constraintSet.setHorizontalBias(binding.galleryItemBtnText.id, 0.5f)
                constraintSet.applyTo(binding.galleryItemBtnLayout)
            } else if (item.isImageVip) {
                if (isUserSubscribed) {
                    binding.galleryItemDiamondLayout.visibility = View.VISIBLE
                } else {
                    binding.galleryItemDiamondLayout.visibility = View.GONE

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.galleryItemBtnLayout)
                    constraintSet.setHorizontalBias(binding.galleryItemBtnText.id, 0.5f)
                    constraintSet.applyTo(binding.galleryItemBtnLayout)
                }
            } else {
                binding.galleryItemDiamondLayout.visibility = View.VISIBLE
            }

            //Если фотка еще не открыта
            if (!item.isOpened && !item.isFake) {
                // An unopened real item loads its URL through addBBeforeDigit, while an opened or
                // fake item loads the raw URL; both requests share the same placeholder and
                // listener behaviour.
                Glide
                    .with(binding.root.context)
                    .load(item.imageUrl.addBBeforeDigit())
                    .placeholder(R.drawable.gallery_placeholder)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The failure callback is launched on Dispatchers.Main, so
                            // onLoadImageFailed runs on the main thread and receives the raw URL
                            // rather than the transformed one.
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoadImageFailed(item.imageUrl)
                            }
                            // Returning false leaves the result to Glide's normal handling, so the
                            // target is still told of the failure.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The progress view is hidden only when an image arrives; a failed
                            // load leaves it as it was.
                            binding.pbLottieGalleryItem.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.galleryItemImage)

                // Button visibility is worked out only for unopened real items; the else branch
                // always hides the button.
                setOpenButtonVisibility(binding, item)
            } else {
                // This overrides the premium label set at the top, so an opened or fake VIP item
                // never shows it.
                binding.galleryItemPremiumTv.visibility = View.GONE
                //Если фотка открыта, то ставим url
                binding.galleryItemBtnLayout.visibility = View.GONE
                Glide
                    .with(binding.root.context)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.gallery_placeholder)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoadImageFailed(item.imageUrl)
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.pbLottieGalleryItem.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.galleryItemImage)
            }

            // VIP items get the premium background and text colour, and other items get the
            // default background with white text; both show the same open label.
            if (item.isImageVip) {
                binding.galleryItemBtnLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_premium_btn)
                binding.galleryItemBtnText.setText(R.string.open)
                binding.galleryItemBtnText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_shop_premium
                    )
                )
            } else {
                binding.galleryItemBtnText.setText(R.string.open)
                binding.galleryItemBtnLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_btn)
                binding.galleryItemBtnText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }

            //Если не открыта и не VIP фотка
            binding.galleryItemBtnLayout.setOnClickListener {
                // Unopened non-VIP items go to coin opening and VIP items go to premium opening,
                // each logging its own event first; a tap on an opened non-VIP item does nothing.
                if (!item.isOpened && !item.isImageVip) {
                    FirebaseEvents.itemEvents("spend_hot")
                    onOpenByCoins.invoke(item.priceToOpen, position, item)
                } else if (item.isImageVip) {
                    FirebaseEvents.itemEvents("spend_epic_hot")
                    onOpenPremium.invoke(item.priceToOpen, position, item)
                }
            }

            binding.galleryItemImage.setOnClickListener {
                // Opened items open the full image. An unopened item reports onUnsentImageClick
                // only while its open button is hidden, so a tap on a card with a visible button
                // does nothing here.
                if (item.isOpened) {
                    onOpenImage.invoke(item.imageUrl)
                } else {
                    if (binding.galleryItemBtnLayout.isVisible.not()) {
                        onUnsentImageClick.invoke()
                    }
                }
            }
        }
    }

    override fun getItemCount() = itemsList.size

    override fun onBindViewHolder(holder: GalleryVH, position: Int) {
        // The position passed here is captured by the listeners set in onBind, and the callbacks
        // receive that value.
        holder.onBind(itemsList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryVH {
        val binding = ItemGalleryBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return GalleryVH(binding)
    }

    /**
     * Marks the item at this index as opened in the shared list; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    fun updateIsOpenedStatus(currentPosition: Int) {
        itemsList[currentPosition].isOpened = true
    }
}
