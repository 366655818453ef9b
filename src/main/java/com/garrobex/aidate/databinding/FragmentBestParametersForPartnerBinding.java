/*
 * Gives typed access to the views of the fragment_best_parameters_for_partner layout, including an
 * included section that is wrapped in its own BgCreateUserLayoutNewBinding. Both inflate overloads
 * inflate the layout and end in bind, and bind can also take a root that was inflated elsewhere.
 * bind looks up each required child in a fixed order. It then either builds the holder or throws
 * NullPointerException naming the first id it could not find, and getRoot hands back the outermost
 * ConstraintLayout.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentBestParametersForPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBestParams;

  @NonNull
  public final TextView descBestParams;

  @NonNull
  public final RecyclerView rvBestParams;

  @NonNull
  public final TextView titleBestParams;

  /**
   * A nested binding rather than a View: bind finds the view under view_img_best_params and passes
   * it to BgCreateUserLayoutNewBinding.bind.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewImgBestParams;

  private FragmentBestParametersForPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonBestParams, @NonNull TextView descBestParams,
      @NonNull RecyclerView rvBestParams, @NonNull TextView titleBestParams,
      @NonNull BgCreateUserLayoutNewBinding viewImgBestParams) {
    this.rootView = rootView;
    this.buttonBestParams = buttonBestParams;
    this.descBestParams = descBestParams;
    this.rvBestParams = rvBestParams;
    this.titleBestParams = titleBestParams;
    this.viewImgBestParams = viewImgBestParams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestParametersForPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestParametersForPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, when given, only supplies layout params
    // here and the view is added below, so attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_best_parameters_for_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestParametersForPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_best_params;
      AppCompatButton buttonBestParams = ViewBindings.findChildViewById(rootView, id);
      if (buttonBestParams == null) {
        break missingId;
      }

      id = R.id.desc_best_params;
      TextView descBestParams = ViewBindings.findChildViewById(rootView, id);
      if (descBestParams == null) {
        break missingId;
      }

      id = R.id.rv_best_params;
      RecyclerView rvBestParams = ViewBindings.findChildViewById(rootView, id);
      if (rvBestParams == null) {
        break missingId;
      }

      id = R.id.title_best_params;
      TextView titleBestParams = ViewBindings.findChildViewById(rootView, id);
      if (titleBestParams == null) {
        break missingId;
      }

      id = R.id.view_img_best_params;
      View viewImgBestParams = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBestParams == null) {
        break missingId;
      }
      // Runs only after all five lookups have succeeded; an exception thrown inside
      // BgCreateUserLayoutNewBinding.bind propagates straight out instead of going through the
      // missing-id message below.
      BgCreateUserLayoutNewBinding binding_viewImgBestParams = BgCreateUserLayoutNewBinding.bind(viewImgBestParams);

      return new FragmentBestParametersForPartnerBinding((ConstraintLayout) rootView,
          buttonBestParams, descBestParams, rvBestParams, titleBestParams,
          binding_viewImgBestParams);
    }
    // Reached only by a break, so id is the id that failed; if desc_best_params and
    // title_best_params were both absent, the message would name desc_best_params, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
