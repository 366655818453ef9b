/*
 * Shows a subscription paywall and reacts to purchase and restore results. On view creation it
 * logs the entry source and asks the activity-scoped PaywallViewModel to load the paywall. It also
 * styles the buy button from remote config, fills the benefits list and sets the background
 * images. While the fragment is resumed it collects view-model states. A Loaded state with
 * complete product details fills the selectable product list, and picking a product stores it for
 * the billing button and rebuilds the benefits. Failures, a successful subscription and a
 * successful restore all end in goBack with the same entry source.
 */
package com.garrobex.aidate.presentation.fragments.paywall.paywall5

import android.util.Log
import android.os.Bundle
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
import com.garrobex.aidate.presentation.fragments.paywall.FailedToLoad
import com.garrobex.aidate.presentation.fragments.paywall.Initial
import com.garrobex.aidate.presentation.fragments.paywall.Loaded
import com.garrobex.aidate.presentation.fragments.paywall.NoActiveSubscription
import com.garrobex.aidate.presentation.fragments.paywall.PaywallBaseFragment
import com.garrobex.aidate.presentation.fragments.paywall.PaywallViewModel
import com.garrobex.aidate.presentation.fragments.paywall.RestoreError
import com.garrobex.aidate.presentation.fragments.paywall.Restored
import com.garrobex.aidate.presentation.fragments.paywall.SuccessfulSubscription
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import com.garrobex.aidate.presentation.fragments.paywall.other.openLink
import com.garrobex.aidate.utils.FirebaseEvents
import com.garrobex.aidate.utils.SubscribeLogger
import com.lvsmsmvh.infinitelibrary.InfiniteAnim
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PaywallFragment5 : PaywallBaseFragment() {

    private var _binding: FragmentPaywall2Binding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView assigns
     * _binding, so views may only be touched after inflation.
     */
    private val binding: FragmentPaywall2Binding get() = checkNotNull(_binding)

    private val anim: InfiniteAnim by infiniteAnim()

    /**
     * activityViewModel gives the instance owned by the host activity, so other fragments in the
     * same activity share it.
     */
    private val viewModel: PaywallViewModel by activityViewModel()
    /**
     * Assigned only when a Loaded state passes the product checks; onDestroyView reports a close
     * only when this is non-null.
     */
    private var paywall: ApphudPaywall? = null

    /**
     * Stays null until the product adapter reports a choice; while it is null the billing button
     * does nothing.
     */
    private var selectedProduct: ApphudProduct? = null

    private val benefitAdapter: BenefitAdapter by lazy { BenefitAdapter(R.layout.item_paywall_benefit) }

    /**
     * Only the "create_user" entry source changes the layout: the description's bottom margin
     * becomes 56dp and the other three margins are kept. Any other source leaves the inflated
     * margins as they are.
     */
    private fun changeMarginForStartingPaywall(from: String){
        if (from == "create_user") {
            val marginInPixels = dpToPixels(56)
            val layoutParams = binding.tvDescriptionSubPaywall2.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                marginInPixels
            )
            binding.tvDescriptionSubPaywall2.layoutParams = layoutParams
        }
    }

    /**
     * Scales by screen density and truncates toward zero: 56dp at density 2.75 gives 154.0, so
     * 154px; at density 1.5 it gives 84px.
     */
    private fun dpToPixels(dp: Int): Int {
        val density = requireContext().resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun initAdapterBenefits() {
        binding.rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBenefits.adapter = benefitAdapter
        // Default benefits shown before any product is chosen, using position 2; the selection
        // callback in showPaywall replaces them.
        benefitAdapter.set(PaywallUtils.getBenefitItems(initialCoinCount = true, position = 2))
    }

    private fun initBlur() {
            try {
                // Uses the bundled gradient first; if getDrawable throws, Glide loads the same
                // gradient from a remote image into the same view.
                binding.paywallBg.blurPaywall.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.paywall_dark_gradient))
            } catch (e: Exception) {
                Glide.with(this).load("https://paywall-assets.example/new_graph/splash/paywall_dark_gradient.webp").into(binding.paywallBg.blurPaywall)
            }
    }

    private fun initImage() {
        try {
            checkIfFragmentActivityAttached {
                lifecycleScope.launch {
                    // The image resource is chosen by the view model; the result is set on the
                    // main dispatcher.
                    val drawableRes = viewModel.getPaywallImageRes(requireContext())
                    withContext(Dispatchers.Main) {
                        binding.paywallBg.appCompatImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                drawableRes
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Fallback path: sets a fixed drawable, and the handler logs any exception from that
            // coroutine instead of letting it propagate.
            val handler = CoroutineExceptionHandler { _, exception ->
                Log.e("tag_exception", "initImage: $exception")
            }
            lifecycleScope.launch(Dispatchers.Main + handler) {
                binding.paywallBg.appCompatImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.paywall_img_female_20
                    )
                )
            }
        }
    }


    private fun initOnClickListeners() {
        binding.backBtn.setOnClickListener {
            // The entry source is read from the navigation arguments on each click and passed to
            // goBack.
            goBack(PaywallFragment5Args.fromBundle(requireArguments()).from)
        }
        binding.layoutPrivacy.tvTermsBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.terms_link))
        }
        binding.layoutPrivacy.tvPrivacyBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.policy_link))
        }
        binding.layoutPrivacy.tvRestoreBilling.setOnClickListener {
            lifecycleScope.launch {
                // The waiting overlay appears before the restore starts. observeVM hides it on
                // Initial, Loaded, Restored, NoActiveSubscription or RestoreError.
                binding.restoreWaitingLayout.visibility = View.VISIBLE
                viewModel.restorePurchases()
            }
        }

        binding.btnBilling.setOnClickListener {
            selectedProduct?.let { product ->
                lifecycleScope.launch {
                    // The purchase outcome is not handled here; it arrives through the state flow
                    // as SuccessfulSubscription.
                    viewModel.makePurchase(requireActivity(), product)
                }
            }
        }
    }

    private fun initViews() {
        // Remote config value 2 selects the create-user background with white text; any other
        // value selects the shop-banner background and its text color.
        val isSubExp = RemoteConfigManager.paywallBtnBg() == 2L
        val bgSource = if (isSubExp) R.drawable.bg_btn_create_user else R.drawable.bg_btn_shop_banner

        val textColorSource = if (isSubExp) R.color.white else R.color.btn_start_paywall_text

        // A value of 2 labels the button "subscribe"; any other value uses the "join" string.
        val btnTextSource = if (RemoteConfigManager.paywallBtnText() == 2L) R.string.subscribe else R.string.join

        binding.tvPremiumGirl.text = titlePaywallText() + " \uD83D\uDD25"
        binding.btnBilling.run {
            background = ContextCompat.getDrawable(requireContext(), bgSource)
            setTextColor(ContextCompat.getColor(requireContext(), textColorSource))
            text = getString(btnTextSource)
        }
    }

    private fun observeVM() {
        // Read once and captured by every branch below, so all navigation and event names use the
        // same entry source.
        val from = PaywallFragment5Args.fromBundle(requireArguments()).from
        lifecycleScope.launch {
            // Collection runs only while the fragment is RESUMED and is cancelled on pause.
            // collectLatest also cancels handling of a state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { state ->
                    when (state) {

                        is Initial -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                        }

                        is Loaded -> {
                            binding.restoreWaitingLayout.visibility = View.GONE

                            // A null products list and a list with any product lacking
                            // productDetails are both treated as failures: an optional toast, an
                            // error event, then goBack. The paywall is shown only when every
                            // product has details.
                            state.paywall.products?.let { products ->
                                if (products.any { it.productDetails == null }) {
                                    if (showErrorPaywall(from)) {
                                        showToast(
                                            requireContext(),
                                            getString(R.string.message_error_no_internet)
                                        )
                                    }
                                    logToFireError("paywall_failed_details_null")
                                    goBack(from)
                                    // Ends handling of this state only; the collector keeps
                                    // listening for later states.
                                    return@collectLatest
                                }
                                paywall = state.paywall
                                // Not null here, because it was just assigned from state.paywall,
                                // which is read without a null check.
                                Apphud.paywallShown(paywall!!)
                                FirebaseEvents.itemEvents("paywall_successfully_shown")
                                showPaywall(products)
                                onShowed(state.paywall)
                            } ?: run {
                                if (showErrorPaywall(from)) {
                                    showToast(
                                        requireContext(),
                                        getString(R.string.message_error_no_internet)
                                    )
                                }
                                logToFireError("paywall_failed_products_null")
                                goBack(from)
                            }
                        }

                        is FailedToLoad -> {
                            if (showErrorPaywall(from)) {
                                showToast(
                                    requireContext(),
                                    getString(R.string.message_error_no_internet)
                                )
                            }
                            logToFireError("paywall_failed_failed_to_load")
                            goBack(from)
                            onError()
                        }

                        is SuccessfulSubscription -> {
                            viewModel.updateAchievements(7)
                            // The shown image id is offset by 20, so an imageIdBeingShown of 3 is
                            // reported as 23.
                            val imageNumber = viewModel.imageIdBeingShown + 20
                            SubscribeLogger.notifyUserSubscribed(
                                state.product,
                                5,
                                imageNumber
                            )
                            // The event name is built from the entry source, so from "create_user"
                            // gives "sub_paywall_create_user".
                            FirebaseEvents.itemEvents("sub_paywall_" + "${from}")
                            FirebaseEvents.itemEvents("sub_pay")
                            goBack(from)
                        }

                        is Restored -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(
                                requireContext(),
                                getString(R.string.message_subscription_has_been_restored)
                            )
                            goBack(from)
                        }

                        is NoActiveSubscription -> {
                            // Unlike Restored, this result keeps the user on the paywall so they
                            // can still buy.
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(
                                requireContext(),
                                getString(R.string.message_no_active_subscription)
                            )
                        }

                        is RestoreError -> {
                            binding.restoreWaitingLayout.visibility = View.GONE
                            showToast(
                                requireContext(),
                                getString(R.string.message_error)
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    private fun showPaywall(subsList: List<ApphudProduct>) {
        // When a product is picked, its reference is stored for the billing button and the
        // benefits are rebuilt for that product and its index.
        val selectableAdapter = SubButton5SelectableAdapter { chosenProduct, chosenIndex ->
            selectedProduct = chosenProduct
            benefitAdapter.set(PaywallUtils.getBenefitItems(chosenProduct, position = chosenIndex))
        }
        binding.rvProductPaywall.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectableAdapter
        }
        selectableAdapter.set(subsList, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaywall2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Apphud is told the paywall closed only if a Loaded state set it; paywalls that failed to
        // load are never reported.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val from = PaywallFragment5Args.fromBundle(requireArguments()).from
        FirebaseEvents.itemEvents("paywall_$from")
        changeMarginForStartingPaywall(from)
        // Loading runs in its own coroutine; its result reaches the UI only through the collector
        // set up in observeVM.
        lifecycleScope.launch {
            viewModel.initPaywall()
        }
        initViews()
        initOnClickListeners()
        initAdapterBenefits()
        observeVM()
        // Receives both the billing button and the entry source.
        animButton(binding.btnBilling, from)
        initImage()
        initBlur()
    }
}
