/*
 * Binds the second paywall screen. It finds eleven required views under a ConstraintLayout root,
 * two of them wrapped in nested bindings: the privacy buttons and the background image. bind
 * checks ids in a fixed order and throws on the first one absent, so it returns a binding only
 * when every field can be filled. inflate creates the tree and hands it to bind. The whole tree
 * can also be bound from an existing root.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentPaywall2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appNameBilling;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatButton btnBilling;

  @NonNull
  public final ItemPaywallPrivacyButtonsBinding layoutPrivacy;

  @NonNull
  public final ItemPaywallBgImageBinding paywallBg;

  /**
   * This is a second ConstraintLayout nested under the root and separate from rootView. Both share
   * a type, but the root comes from the cast while this one comes from an id lookup.
   */
  @NonNull
  public final ConstraintLayout premiumLayoutPaywall;

  /**
   * Stored like the other views. Showing or hiding it is left to callers.
   */
  @NonNull
  public final CardView restoreWaitingLayout;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvProductPaywall;

  @NonNull
  public final AppCompatTextView tvDescriptionSubPaywall2;

  @NonNull
  public final AppCompatTextView tvPremiumGirl;

  private FragmentPaywall2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appNameBilling, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatButton btnBilling, @NonNull ItemPaywallPrivacyButtonsBinding layoutPrivacy,
      @NonNull ItemPaywallBgImageBinding paywallBg, @NonNull ConstraintLayout premiumLayoutPaywall,
      @NonNull CardView restoreWaitingLayout, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvProductPaywall, @NonNull AppCompatTextView tvDescriptionSubPaywall2,
      @NonNull AppCompatTextView tvPremiumGirl) {
    this.rootView = rootView;
    this.appNameBilling = appNameBilling;
    this.backBtn = backBtn;
    this.btnBilling = btnBilling;
    this.layoutPrivacy = layoutPrivacy;
    this.paywallBg = paywallBg;
    this.premiumLayoutPaywall = premiumLayoutPaywall;
    this.restoreWaitingLayout = restoreWaitingLayout;
    this.rvBenefits = rvBenefits;
    this.rvProductPaywall = rvProductPaywall;
    this.tvDescriptionSubPaywall2 = tvDescriptionSubPaywall2;
    this.tvPremiumGirl = tvPremiumGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params. Attaching is done manually,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_paywall_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywall2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks breaks to the shared throw. id is set before every lookup, so the
    // message names the first absent view in declaration order, starting from app_name_billing.
    missingId: {
      id = R.id.app_name_billing;
      AppCompatTextView appNameBilling = ViewBindings.findChildViewById(rootView, id);
      if (appNameBilling == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_billing;
      AppCompatButton btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      View layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }
      // The privacy nested binding is built before the background and later lookups. Any error it
      // raises comes first.
      ItemPaywallPrivacyButtonsBinding binding_layoutPrivacy = ItemPaywallPrivacyButtonsBinding.bind(layoutPrivacy);

      id = R.id.paywall_bg;
      View paywallBg = ViewBindings.findChildViewById(rootView, id);
      if (paywallBg == null) {
        break missingId;
      }
      // The background nested binding is built only after the first four lookups succeed.
      ItemPaywallBgImageBinding binding_paywallBg = ItemPaywallBgImageBinding.bind(paywallBg);

      id = R.id.premium_layout_paywall;
      ConstraintLayout premiumLayoutPaywall = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutPaywall == null) {
        break missingId;
      }

      id = R.id.restoreWaitingLayout;
      CardView restoreWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreWaitingLayout == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rv_product_paywall;
      RecyclerView rvProductPaywall = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPaywall == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSubPaywall2;
      AppCompatTextView tvDescriptionSubPaywall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSubPaywall2 == null) {
        break missingId;
      }

      id = R.id.tvPremiumGirl;
      AppCompatTextView tvPremiumGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumGirl == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. Two RecyclerViews and three
      // AppCompatTextViews share types, so a swapped pair would still compile and bind fields to
      // the wrong views. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaywall2Binding((ConstraintLayout) rootView, appNameBilling, backBtn,
          btnBilling, binding_layoutPrivacy, binding_paywallBg, premiumLayoutPaywall,
          restoreWaitingLayout, rvBenefits, rvProductPaywall, tvDescriptionSubPaywall2,
          tvPremiumGirl);
    }
    // getResourceName renders the failing id as package:type/entry, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
