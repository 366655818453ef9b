/*
 * Loads a paywall through a view model shared with the hosting activity, checks that its products
 * and their store details are present, and shows a price label for the first discounted product.
 * onViewCreated logs an entry event, starts loading, wires the click handlers, begins observing
 * state and starts the button animation. Purchase and restore taps call the view model, and their
 * results come back through the same state stream as the load result. Missing data, load failures,
 * restores and successful subscriptions all navigate back using the "from" navigation argument.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.R
import com.garrobex.aidate.data.showToast
import com.garrobex.aidate.databinding.FragmentStartPaywallBinding
import com.garrobex.aidate.presentation.fragments.paywall.other.BillingButtonUi
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import com.garrobex.aidate.presentation.fragments.paywall.other.openLink
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.utils.FirebaseEvents
import com.garrobex.aidate.utils.SubscribeLogger
import com.lvsmsmvh.infinitelibrary.infiniteAnim
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StartPaywallFragment : PaywallBaseFragment() {
    private var _binding: FragmentStartPaywallBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    internal val binding: FragmentStartPaywallBinding get() = _binding!!

    private val anim by infiniteAnim()

    /**
     * Scoped to the hosting activity, so this instance and its state are shared with any other
     * fragment of that activity that asks for it the same way.
     */
    private val viewModel: PaywallViewModel by activityViewModel()
    /**
     * Set only by showProduct, so it stays null until a valid paywall has been shown.
     */
    private var selectedProduct: ApphudProduct? = null
    
    /**
     * Assigned only after the Loaded checks pass, so onDestroyView reports a closed paywall only
     * if one was actually shown.
     */
    var paywall: ApphudPaywall? = null

    private fun animButton() {
        anim.doDefaultAnimOn(binding.btnBillingStartPaywall)
    }

    private fun initOnClickListeners() = with(binding) {
        layoutPrivacyStartPaywall.tvTermsBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.terms_link))
        }
        layoutPrivacyStartPaywall.tvPrivacyBilling.setOnClickListener {
            requireContext().openLink(getString(R.string.policy_link))
        }
        layoutPrivacyStartPaywall.tvRestoreBilling.setOnClickListener {
            // Shows the waiting overlay before the restore starts. The Initial, Loaded,
            // NoActiveSubscription, RestoreError and Restored branches in observeVM hide it again.
            binding.restoreWaitingLayoutStartPaywall.visibility = View.VISIBLE
            lifecycleScope.launch { viewModel.restorePurchases() }
        }
        btnBillingStartPaywall.setOnClickListener {
            // If no product has been selected yet, the tap does nothing.
            selectedProduct?.let { lifecycleScope.launch { viewModel.makePurchase(requireActivity(), it) } }
        }
        noThanksBillingStartPaywall.setOnClickListener {
            goBack(StartPaywallFragmentArgs.fromBundle(requireArguments()).from)
        }
    }

    private fun observeVM() {
        val from = StartPaywallFragmentArgs.fromBundle(requireArguments()).from
        
        lifecycleScope.launch {
            // Collection runs only while the fragment is resumed. It is cancelled on pause and
            // restarts from the current emission on resume. collectLatest cancels a state's
            // handling if a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { state ->
                    when (state) {
                        is Initial -> {
                            binding.restoreWaitingLayoutStartPaywall.visibility = View.GONE
                        }
                        is Loaded -> {
                            binding.restoreWaitingLayoutStartPaywall.visibility = View.GONE
                            
                            val products = state.paywall.products
                            // With no product list, the screen shows an optional toast, asks for
                            // an AppHud re-initialization tagged with the reason, and leaves.
                            // return@collectLatest ends only this state's handling, and collection
                            // goes on.
                            if (products == null) {
                                if (showErrorPaywall(from)) {
                                    showToast(requireContext(), getString(R.string.message_error_no_internet))
                                }
                                reInitializeAppHud("paywall_failed_products_null")
                                goBack(from)
                                return@collectLatest
                            }
                            
                            // One product without store details aborts the whole paywall. For
                            // example, if two of three products have details and one does not, the
                            // list is non-empty and the screen goes back.
                            val productsWithNoDetails = products.filter { it.productDetails == null }
                            if (productsWithNoDetails.isNotEmpty()) {
                                if (showErrorPaywall(from)) {
                                    showToast(requireContext(), getString(R.string.message_error_no_internet))
                                }
                                reInitializeAppHud("paywall_failed_details_null")
                                goBack(from)
                                return@collectLatest
                            }
                            
                            // Recorded and reported as shown only after both checks above pass.
                            paywall = state.paywall
                            Apphud.paywallShown(state.paywall)
                            FirebaseEvents.itemEvents("paywall_successfully_shown")
                            
                            showPaywall(products)
                            onShowed(state.paywall)
                        }
                        is FailedToLoad -> {
                            if (showErrorPaywall(from)) {
                                showToast(requireContext(), getString(R.string.message_error))
                            }
                            reInitializeAppHud("paywall_failed_to_load")
                            goBack(from)
                            // Unlike the product checks above, this failure also calls onError
                            // after navigating back.
                            onError()
                        }
                        is NoActiveSubscription -> {
                            binding.restoreWaitingLayoutStartPaywall.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_no_active_subscription))
                        }
                        is RestoreError -> {
                            binding.restoreWaitingLayoutStartPaywall.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_error))
                        }
                        is Restored -> {
                            binding.restoreWaitingLayoutStartPaywall.visibility = View.GONE
                            showToast(requireContext(), getString(R.string.message_subscription_has_been_restored))
                            goBack(from)
                        }
                        is SuccessfulSubscription -> {
                            // The numbers 4 and 0 are passed to the logger as they are.
                            SubscribeLogger.notifyUserSubscribed(state.product, 4, 0)
                            // The event name embeds the navigation source, so a from value of X
                            // produces "sub_paywall_X".
                            FirebaseEvents.itemEvents("sub_paywall_$from")
                            FirebaseEvents.itemEvents("sub_pay")
                            goBack(from)
                        }
                    }
                }
            }
        }
    }
    
    private fun showPaywall(products: List<ApphudProduct>) {
        val buttonsUi = PaywallUtils.productsToButtonsForStartPaywall(products, requireContext())
        // Picks the first button with a non-null discount. first throws NoSuchElementException if
        // no button has one, and that would crash the collector.
        val initialProduct: BillingButtonUi = buttonsUi.first { it.discount != null }
        showProduct(initialProduct)
    }

    private fun showProduct(buttonUi: BillingButtonUi) {
        selectedProduct = buttonUi.product
        // Builds the label as a fixed grey prefix followed by a space and the button's description
        // in white. SPAN_EXCLUSIVE_EXCLUSIVE keeps each color from spreading onto text appended
        // next to it.
        val price = SpannableStringBuilder().apply {
            val priceFullStr = SpannableString(requireContext().getString(R.string.price_start_paywall))
            priceFullStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_color_grey_5)),
                0,
                priceFullStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(priceFullStr)
        }
        price.append(SpannableString(" " + buttonUi.desc).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        // SPANNABLE keeps the color spans when the TextView stores the text.
        binding.tvPriceStartPaywall.setText(price, TextView.BufferType.SPANNABLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStartPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the paywall as closed only if it passed validation and was stored in paywall.
        paywall?.let { Apphud.paywallClosed(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val from = StartPaywallFragmentArgs.fromBundle(requireArguments()).from
        FirebaseEvents.itemEvents("paywall_$from")
        
        // Loading starts at once in its own coroutine. Its result is handled by the collector that
        // observeVM starts, which only runs once the fragment is resumed.
        lifecycleScope.launch { viewModel.initPaywall() }
        
        initOnClickListeners()
        observeVM()
        // Starts the looping animation on the purchase button once the view exists.
        animButton()
    }
}
