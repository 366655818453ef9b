/*
 * Shows one character's photos in two lists: the ordinary photos and the premium extra ones, with
 * a pair of tab buttons switching which list is visible. onViewCreated fills the header and
 * listeners and shows the all-photos tab. It then loads the gem balance and both image lists in
 * one coroutine. Each list gets its own GalleryAdapter. Its purchase callbacks lead to
 * openByCoins, which checks and spends gems, marks the image opened, redraws that row and the
 * balance label, and then adds experience.
 */
package com.garrobex.aidate.presentation.fragments.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.types.hasPremium
import app.common.ClickDispatcher
import app.dispatch.ActionInvoker
import app.handlers.ActionClickListener
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.FragmentGalleryBinding
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gallery
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.garrobex.aidate.presentation.utils.showPaywall
import gallery.AddExperienceJob
import gallery.GalleryViewModel
import gallery.InitExperienceViewsCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * A character's photos (argument "character"): all photos and the premium "epic hot" tab, locked
 * photos opened for their price in gems, the level bar, and an opened photo shown in full.
 */
class GalleryFragment : Fragment() {

    /**
     * Set in onCreateView and replaced on each new view. Reading it before the first onCreateView
     * throws.
     */
    lateinit var binding: FragmentGalleryBinding
    /**
     * Read on first use, not at construction. A missing or null "character" argument throws at
     * that point.
     */
    private val character: Character by lazy { requireArguments().getParcelable<Character>("character")!! }
    /**
     * The view model's parameters come from ActionInvoker kind 9, cast to ParametersHolder. The
     * cast throws if that call returns any other type.
     */
    val viewModel: GalleryViewModel by viewModel { ActionInvoker(this, 9).invoke() as ParametersHolder }
    private val userRepository: UserRepository by inject()

    /**
     * Calling this forces the lazy read of the argument character.
     */
    fun viewModelParameter(): Character = character

    /** Opens the chat with [character]. */
    fun showCharacter(character: Character) {
        findNavController().navigate(R.id.chatFragment, bundleOf("character" to character))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNameGallery.text = character.name
        binding.tvRole.text = character.role
        Glide.with(this).load(character.avatarUrl).placeholder(R.drawable.gallery_placeholder).into(binding.ivAvatarGallery)
        binding.previousScreenGallery.setOnClickListener(ActionClickListener(this, 10))
        binding.btnGalleryOpenChat.setOnClickListener(ClickDispatcher(3, this, character))
        // The bar's scale is one LevelUtils.LEVEL_EXP, so the progress values set on it are read
        // against that maximum.
        binding.pbExpGallery.max = LevelUtils.LEVEL_EXP
        binding.includeGalleryEpicHotBtn.galleryAllPhotosBtn.setText(R.string.gallery_epic_hot)
        // The all-photos tab never shows a lock. The epic hot tab's lock shows only without
        // premium, checked once when the view is made.
        binding.includeGalleryAllPhotosBtn.itemGalleryButtonLock.visibility = View.GONE
        binding.includeGalleryEpicHotBtn.itemGalleryButtonLock.isVisible = !hasPremium()
        binding.includeGalleryAllPhotosBtn.root.setOnClickListener { showTab(epicHot = false) }
        binding.includeGalleryEpicHotBtn.root.setOnClickListener {
            if (hasPremium()) showTab(epicHot = true) else showPaywall(this, "epic_hot")
        }
        // Runs before the lists have loaded. showTab only changes visibility, so it needs no
        // adapters.
        showTab(epicHot = false)
        viewLifecycleOwner.lifecycleScope.launch { InitExperienceViewsCollector(this@GalleryFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The balance and both lists load in order in one coroutine. The progress bar is
            // hidden only once both adapters are set.
            binding.btnDiamondBalanceGallery.text = userRepository.getUser().coins.toString()
            val images = viewModel.imageRepository.getGalleryImages(character.id)
            // orEmpty turns a null result into an empty epic hot list.
            val epicHot = viewModel.imageRepository.getOpenableExtraImages(character.id).orEmpty()
            // VIP images are left out of the all-photos list. The epic hot images are used as
            // loaded.
            binding.rvGallery.adapter = galleryAdapter(images.filter { !it.isImageVip }.toMutableList())
            binding.rvGalleryEpicHot.adapter = galleryAdapter(epicHot.toMutableList())
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Exactly one list and one underline are visible at a time: true shows the epic hot list and
     * its underline, false the all-photos pair.
     */
    private fun showTab(epicHot: Boolean) {
        binding.rvGallery.isVisible = !epicHot
        binding.rvGalleryEpicHot.isVisible = epicHot
        binding.includeGalleryAllPhotosBtn.lineAllPhoto.isVisible = !epicHot
        binding.includeGalleryEpicHotBtn.lineAllPhoto.isVisible = epicHot
    }

    /**
     * The adapter is declared before it is built so the callbacks can hand this same adapter to
     * openByCoins. They run only on later taps, after the assignment.
     */
    private fun galleryAdapter(items: MutableList<Gallery>): GalleryAdapter {
        lateinit var adapter: GalleryAdapter
        adapter = GalleryAdapter(
            hasPremium(), items,
            onOpenByCoins = { price, position, item -> openByCoins(adapter, price, position, item) },
            // Epic hot photos are behind premium: without it the tap leads to the paywall.
            onOpenPremium = { price, position, item ->
                if (hasPremium()) openByCoins(adapter, price, position, item) else showPaywall(this, "epic_hot")
            },
            onOpenImage = { url ->
                findNavController().navigate(R.id.action_galleryFragment_to_imageDetailFragment, bundleOf("imageUrl" to url))
            },
            onUnsentImageClick = { binding.galleryMessageLayout.visibility = View.VISIBLE },
            onLoadImageFailed = {}
        )
        return adapter
    }

    /** Spends the photo's price when the user has that many gems; the opened photo gives her +20 exp. */
    fun openByCoins(adapter: GalleryAdapter, price: Int, position: Int, item: Gallery) {
        // The balance is read fresh on each tap. With 50 gems and a price of 30, the check passes,
        // -30 is added, and the label shows 20. With 20 gems, only the toast shows and nothing
        // changes.
        viewLifecycleOwner.lifecycleScope.launch {
            val coins = userRepository.getUser().coins
            if (coins < price) {
                Toast.makeText(requireContext(), R.string.gallery_not_enough_gems, Toast.LENGTH_SHORT).show()
                return@launch
            }
            userRepository.addCoins(-price)
            viewModel.imageRepository.markImageOpened(item)
            // The adapter's own item is flagged opened before notifyItemChanged, so the rebind
            // draws the row unlocked.
            adapter.updateIsOpenedStatus(position)
            adapter.notifyItemChanged(position)
            // The label is computed from the balance read above minus the price, not from a new
            // read.
            binding.btnDiamondBalanceGallery.text = (coins - price).toString()
            // Experience is added last, only after the gems were spent and the image was marked
            // opened.
            AddExperienceJob(viewModel, character.id).run()
        }
    }
}
