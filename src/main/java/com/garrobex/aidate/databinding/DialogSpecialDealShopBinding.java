/*
 * Wraps the inflated special-deal shop dialog layout and holds final references to its twelve
 * required child views, so callers read widgets from fields instead of looking them up by id. Both
 * inflate overloads build the view tree from the dialog_special_deal_shop layout and pass it to
 * bind. bind finds every child by id and throws a NullPointerException naming the first one
 * absent; otherwise it builds the instance through the private constructor. The object holds
 * nothing beyond these references, so one instance stays tied to one inflated tree.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogSpecialDealShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseSpecialDeal;

  @NonNull
  public final FrameLayout cardHideMessage;

  @NonNull
  public final ImageView specialDealBackground;

  @NonNull
  public final TextView specialDealDesc;

  @NonNull
  public final AppCompatButton specialDealGoToShopBtn;

  @NonNull
  public final TextView specialDealHours;

  @NonNull
  public final ConstraintLayout specialDealLayout;

  @NonNull
  public final LinearLayout specialDealLayoutTime;

  @NonNull
  public final TextView specialDealMinutes;

  @NonNull
  public final TextView specialDealSeconds;

  @NonNull
  public final TextView specialDealTimeDesc;

  @NonNull
  public final TextView specialDealTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSpecialDealShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseSpecialDeal, @NonNull FrameLayout cardHideMessage,
      @NonNull ImageView specialDealBackground, @NonNull TextView specialDealDesc,
      @NonNull AppCompatButton specialDealGoToShopBtn, @NonNull TextView specialDealHours,
      @NonNull ConstraintLayout specialDealLayout, @NonNull LinearLayout specialDealLayoutTime,
      @NonNull TextView specialDealMinutes, @NonNull TextView specialDealSeconds,
      @NonNull TextView specialDealTimeDesc, @NonNull TextView specialDealTitle) {
    this.rootView = rootView;
    this.btnCloseSpecialDeal = btnCloseSpecialDeal;
    this.cardHideMessage = cardHideMessage;
    this.specialDealBackground = specialDealBackground;
    this.specialDealDesc = specialDealDesc;
    this.specialDealGoToShopBtn = specialDealGoToShopBtn;
    this.specialDealHours = specialDealHours;
    this.specialDealLayout = specialDealLayout;
    this.specialDealLayoutTime = specialDealLayoutTime;
    this.specialDealMinutes = specialDealMinutes;
    this.specialDealSeconds = specialDealSeconds;
    this.specialDealTimeDesc = specialDealTimeDesc;
    this.specialDealTitle = specialDealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root is not attached to any view group.
   */
  @NonNull
  public static DialogSpecialDealShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialDealShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params and the call
    // returns the layout's own root for bind; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_special_deal_shop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id checks, so an inflated tree missing a required id throws here rather
    // than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static DialogSpecialDealShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in a fixed order and stop at the first miss: with both
        // btn_close_special_deal and special_deal_title absent, only btn_close_special_deal is
        // reported.
        missingId: {
      id = R.id.btn_close_special_deal;
      ImageButton btnCloseSpecialDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSpecialDeal == null) {
        break missingId;
      }

      id = R.id.cardHideMessage;
      FrameLayout cardHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardHideMessage == null) {
        break missingId;
      }

      id = R.id.special_deal_background;
      ImageView specialDealBackground = ViewBindings.findChildViewById(rootView, id);
      if (specialDealBackground == null) {
        break missingId;
      }

      id = R.id.special_deal_desc;
      TextView specialDealDesc = ViewBindings.findChildViewById(rootView, id);
      if (specialDealDesc == null) {
        break missingId;
      }

      id = R.id.special_deal_go_to_shop_btn;
      AppCompatButton specialDealGoToShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (specialDealGoToShopBtn == null) {
        break missingId;
      }

      id = R.id.special_deal_hours;
      TextView specialDealHours = ViewBindings.findChildViewById(rootView, id);
      if (specialDealHours == null) {
        break missingId;
      }

      id = R.id.special_deal_layout;
      ConstraintLayout specialDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDealLayout == null) {
        break missingId;
      }

      id = R.id.special_deal_layout_time;
      LinearLayout specialDealLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (specialDealLayoutTime == null) {
        break missingId;
      }

      id = R.id.special_deal_minutes;
      TextView specialDealMinutes = ViewBindings.findChildViewById(rootView, id);
      if (specialDealMinutes == null) {
        break missingId;
      }

      id = R.id.special_deal_seconds;
      TextView specialDealSeconds = ViewBindings.findChildViewById(rootView, id);
      if (specialDealSeconds == null) {
        break missingId;
      }

      id = R.id.special_deal_time_desc;
      TextView specialDealTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (specialDealTimeDesc == null) {
        break missingId;
      }

      id = R.id.special_deal_title;
      TextView specialDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialDealTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new DialogSpecialDealShopBinding((ConstraintLayout) rootView, btnCloseSpecialDeal,
          cardHideMessage, specialDealBackground, specialDealDesc, specialDealGoToShopBtn,
          specialDealHours, specialDealLayout, specialDealLayoutTime, specialDealMinutes,
          specialDealSeconds, specialDealTimeDesc, specialDealTitle);
    }
    // id still holds the resource id of the failed lookup, and getResourceName expands it to the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
