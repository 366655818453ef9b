/*
 * Wraps the inflated dialog_gift_coin layout so callers reach its six child views through typed
 * final fields instead of calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child once, then either builds the binding
 * through the private constructor or throws an exception naming the first id it could not find.
 * The binding only holds view references and keeps no other state.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/**
 * Instances can only come from bind, so every field is non-null once an object exists.
 */
public final class DialogGiftCoinBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCoinsGift;

  @NonNull
  public final ConstraintLayout btnGetCoinsGift;

  @NonNull
  public final AppCompatTextView diamondCountGift;

  @NonNull
  public final LinearLayoutCompat diamondLayoutGift;

  @NonNull
  public final TextView titleCoinsGift;

  @NonNull
  public final AppCompatTextView tvGetCoinsGift;

  private DialogGiftCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCoinsGift,
      @NonNull ConstraintLayout btnGetCoinsGift, @NonNull AppCompatTextView diamondCountGift,
      @NonNull LinearLayoutCompat diamondLayoutGift, @NonNull TextView titleCoinsGift,
      @NonNull AppCompatTextView tvGetCoinsGift) {
    this.rootView = rootView;
    this.bgCoinsGift = bgCoinsGift;
    this.btnGetCoinsGift = btnGetCoinsGift;
    this.diamondCountGift = diamondCountGift;
    this.diamondLayoutGift = diamondLayoutGift;
    this.titleCoinsGift = titleCoinsGift;
    this.tvGetCoinsGift = tvGetCoinsGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand. This way inflate returns the layout root
    // rather than the parent, while still taking layout params from parent when one is given. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor, leaving id holding the id
    // that failed. Views are checked in field order, so the first missing one is the one reported.
    missingId: {
      id = R.id.bg_coins_gift;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails here with a ClassCastException.
      ImageView bgCoinsGift = ViewBindings.findChildViewById(rootView, id);
      if (bgCoinsGift == null) {
        break missingId;
      }

      id = R.id.btnGetCoinsGift;
      ConstraintLayout btnGetCoinsGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoinsGift == null) {
        break missingId;
      }

      id = R.id.diamondCountGift;
      AppCompatTextView diamondCountGift = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountGift == null) {
        break missingId;
      }

      id = R.id.diamondLayoutGift;
      LinearLayoutCompat diamondLayoutGift = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayoutGift == null) {
        break missingId;
      }

      id = R.id.title_coins_gift;
      TextView titleCoinsGift = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinsGift == null) {
        break missingId;
      }

      id = R.id.tvGetCoinsGift;
      AppCompatTextView tvGetCoinsGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinsGift == null) {
        break missingId;
      }

      return new DialogGiftCoinBinding((ConstraintLayout) rootView, bgCoinsGift, btnGetCoinsGift,
          diamondCountGift, diamondLayoutGift, titleCoinsGift, tvGetCoinsGift);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message reads as
    // an id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
