/*
 * Shows a subscription paywall screen and drives it from the activity-scoped PaywallViewModel's
 * state flow. On view creation it logs an entry event, starts loading the paywall, styles the buy
 * button from remote config, loads background images and starts observing state. A Loaded state
 * whose products all carry store details is reported to Apphud as shown and fills a selectable
 * product list. Picking a product sets selectedProduct and rebuilds the benefit list, and the buy
 * button hands that product to makePurchase. Restore, purchase and load results come back through
 * the same flow, and most of them end with goBack using the "from" navigation argument.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.checkIfFragmentActivityAttached
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.data.showToast
import com.garrobex.aidate.databinding.FragmentPaywall2Binding
import com.garrobex.aidate.presentation.adapters.BenefitAdapter
import com.garrobex.aidate.presentation.adapters.SubButtonSelectableAdapter
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import com.garrobex.aidate.presentation.fragments.paywall.other.openLink
import com.garrobex.aidate.utils.FirebaseEvents
import com.garrobex.aidate.utils.SubscribeLogger
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PaywallFragment2 : PaywallBaseFragment() {
    private val anim by infiniteAnim()
    /**
     * Koin scopes this view model to the hosting activity, so its state outlives this fragment's
     * view and is the one other activity-scoped callers see.
     */
    val viewModel: PaywallViewModel by activityViewModel()

    private val benefitAdapter by lazy { BenefitAdapter(R.layout.item_paywall_benefit) }


    /**
     * Stays null until the product adapter's onSelected callback fires, and while null the buy
     * button does nothing.
     */
    private var selectedProduct: ApphudProduct? = null
    /**
     * Set only after a Loaded state passes both product checks, so onDestroyView reports closing
     * only for a paywall already reported as shown.
     */
    var paywall: ApphudPaywall? = null


    /**
     * Only the "create_user" entry point changes layout: the description's bottom margin becomes
     * 56 dp, and the other three margins are kept.
     */
    private fun changeMarginForStartingPaywall(from: String){
        if (from == "create_user"){
            var params = binding.tvDescriptionSubPaywall2.layoutParams as ViewGroup.MarginLayoutParams
            val margin = dpToPixels(56)
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
            binding.tvDescriptionSubPaywall2.layoutParams = params
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating with toInt. For
     * example, 56 dp at density 1.5 gives 84 px, and 3 dp at density 1.5 gives 4.5, which becomes
     * 4 px.
     */
    private fun dpToPixels(dp: Int): Int {
        val density = requireContext().resources.displayMetrics.density
        return (dp * density).toInt()
    }




    private var _binding: FragmentPaywall2Binding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    val binding get() = _binding!!



    private fun initAdapterBenefits(){
        binding.rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBenefits.adapter = benefitAdapter
        // Starts with benefit items built with initialCoinCount = true at position 2.
        // showPaywall's selection callback replaces them once a product is picked.
        benefitAdapter.set(PaywallUtils.getBenefitItems(initialCoinCount = true, position = 2))
    }

    private fun initBlur() {
        try {
            // If the local gradient cannot be resolved, the catch loads a remote copy of it with
            // Glide into the same view.
            binding.paywallBg.blurPaywall.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.paywall_dark_gradient))
        } catch (e: Exception) {
            // Local drawable failed, load the gradient from the remote copy
            Glide.with(this)
                .load("https://cdn.example/new_graph/splash/paywall_dark_gradient.webp")
                .into(binding.paywallBg.blurPaywall)
        }
    }

    private fun initImage() {
        try {
            checkIfFragmentActivityAttached {
                lifecycleScope.launch {
                    // The image resource comes from the view model, so it depends on whatever
                    // image choice that view model makes.
                    val imageRes = viewModel.getPaywallImageRes(requireContext())
                    // Keeps the view update on the main thread, whatever thread getPaywallImageRes
                    // finished on.
                    withContext(Dispatchers.Main) {
                        val drawable = ContextCompat.getDrawable(requireActivity(), imageRes)
                        binding.paywallBg.appCompatImageView.setImageDrawable(drawable)
                    }
                }
            }
        } catch (e: Exception) {
            // Fall back to the default image
            lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler() { coroutineContext, exception ->
                Log.e("tag_exception", "initImage: $exception")
            }) {
                // Fallback image. The coroutine's exception handler logs a failure here instead of
                // letting it propagate.
                binding.paywallBg.appCompatImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.paywall_img_female_20))

            }
        }
    }

    private fun initOnClickListeners() {
        binding.backBtn.setOnClickListener {
            // The "from" argument is read again on each click, so it always matches the current
            // arguments bundle.
            goBack(PaywallFragment2Args.fromBundle(requireArguments()).from)
        }

        binding.layoutPrivacy.tvTermsBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.terms_link))
        }

        binding.layoutPrivacy.tvPrivacyBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.policy_link))
        }

        binding.layoutPrivacy.tvRestoreBilling.setOnClickListener {
            lifecycleScope.launch {
                // The waiting overlay is shown before the restore starts. The Initial, Loaded,
                // NoActiveSubscription, RestoreError and Restored states hide it again.
                binding.restoreWaitingLayout.visibility = View.VISIBLE
                viewModel.restorePurchases()
            }
        }

        binding.btnBilling.setOnClickListener {
            // The purchase result is not used here. It arrives later as a state, for example
            // SuccessfulSubscription.
            selectedProduct?.let {
                lifecycleScope.launch {
                    viewModel.makePurchase(requireActivity(), it)
                }
            }
        }
    }

    private fun initView() =
        binding.run {
            // A remote value of 2 selects the create-user background with white text. Any other
            // value selects the shop-banner background and its text color. The text uses the same
            // rule: 2 gives "subscribe", and anything else gives "join".
            val buttonBackGround = if (RemoteConfigManager.paywallBtnBg() == 2L) R.drawable.bg_btn_create_user else R.drawable.bg_btn_shop_banner
            val buttonColor = if (RemoteConfigManager.paywallBtnBg() == 2L) R.color.white else R.color.btn_start_paywall_text
            val buttonText = if (RemoteConfigManager.paywallBtnText() == 2L) R.string.subscribe else R.string.join

            // Appends a space and a character written as a UTF-16 surrogate pair to the title.
            tvPremiumGirl.text = titlePaywallText() + " \uD83D\uDD25"
            btnBilling.apply {
                background = ContextCompat.getDrawable(requireContext(), buttonBackGround)
                setTextColor(ContextCompat.getColor(requireContext(), buttonColor))
                text = getString(buttonText)
            }
        }

    private fun observeVM() {
        val from = PaywallFragment2Args.fromBundle(requireArguments()).from
        lifecycleScope.launch {
            // Collection runs only while the fragment is resumed. It is cancelled on pause and
            // started again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { state ->
                    when (state) {
                        is Initial -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                        }

                        is Loaded -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            val productDetail = state.paywall.products
                            // A null product list aborts the screen. The toast appears only when
                            // showErrorPaywall(from) allows it, while the error log and goBack
                            // always happen.
                            if (productDetail == null) {
                                if (showErrorPaywall(from))  showToast(requireContext(), getString(R.string.message_error_no_internet))
                                logToFireError("paywall_failed_products_null")
                                goBack(from)
                                return@collectLatest
                            }
                            // If any product lacks store details, the screen also aborts, so
                            // showPaywall only ever receives products that have details.
                            if (productDetail.any { it.productDetails == null }) {
                                if (showErrorPaywall(from)) showToast(
                                    requireContext(),
                                    getString(R.string.message_error_no_internet)
                                )
                                logToFireError("paywall_failed_details_null")
                                goBack(from)
                                return@collectLatest
                            }
                            // The paywall is stored before paywallShown, so the paywallClosed call
                            // in onDestroyView has a matching shown event.
                            paywall = state.paywall
                            Apphud.paywallShown(state.paywall)
                            FirebaseEvents.itemEvents("paywall_successfully_shown")
                            showPaywall(productDetail)
                            onShowed(state.paywall)
                        }

                        is FailedToLoad -> {
                            if (showErrorPaywall(from))
                                showToast(requireContext(), getString(R.string.message_error_no_internet))
                            logToFireError("paywall_failed_failed_to_load")
                            goBack(from)
                            onError()
                        }

                        is NoActiveSubscription -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_no_active_subscription))
                        }

                        is RestoreError -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_error))
                        }

                        is Restored -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_subscription_has_been_restored))
                            goBack(from)
                        }

                        is SuccessfulSubscription -> {
                            viewModel.updateAchievements(7)
                            // Worked example: if imageIdBeingShown is 3, screenId is 23, and it is
                            // logged together with screenType 2.
                            val screenType = 2
                            val screenId = viewModel.imageIdBeingShown + 20
                            SubscribeLogger.notifyUserSubscribed(state.product, screenType, screenId)
                            // This event name embeds the entry point, for example
                            // "sub_paywall_create_user".
                            FirebaseEvents.itemEvents("sub_paywall_$from")
                            FirebaseEvents.itemEvents("sub_pay")
                            goBack(from)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun showPaywall(products: List<ApphudProduct>) {
        // A new adapter is built on each call. Its callback keeps the chosen product for the buy
        // button and rebuilds the benefits for that list position.
        val buttonAdapter = SubButtonSelectableAdapter(
            onSelected = { product, position ->
                selectedProduct = product
                benefitAdapter.set(PaywallUtils.getBenefitItems(product, position = position))
            },
        )
        binding.rvProductPaywall.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductPaywall.adapter = buttonAdapter
        buttonAdapter.set(products, requireContext())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaywall2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports closing only if a Loaded state had set paywall; otherwise nothing is sent.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val from = PaywallFragment2Args.fromBundle(requireArguments()).from
        // The entry event is logged on every view creation, including recreation with the same
        // arguments.
        FirebaseEvents.itemEvents("paywall_$from")
        changeMarginForStartingPaywall(from)


        lifecycleScope.launch {
            // Loading is started in its own coroutine, so the view setup below runs without
            // waiting for it. The results reach the screen through observeVM.
            viewModel.initPaywall()
        }

        initView()
        initOnClickListeners()
        initAdapterBenefits()
        observeVM()
        // The entry point is also passed to the button animation through fromWheel.
        animButton(binding.btnBilling, fromWheel = from)
        initImage()
        initBlur()
    }

}
