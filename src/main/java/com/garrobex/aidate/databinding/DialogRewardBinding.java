/*
 * Wraps the dialog_reward layout in an object whose four view fields are found once in bind and
 * then read directly. Both inflate overloads lead into bind, which checks the two image views and
 * two text views in order and throws a NullPointerException naming the first one that is absent.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgReward;

  @NonNull
  public final AppCompatImageView ivLogoReward;

  @NonNull
  public final TextView tvRewardCoins;

  @NonNull
  public final TextView tvRewardTittle;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private DialogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgReward, @NonNull AppCompatImageView ivLogoReward,
      @NonNull TextView tvRewardCoins, @NonNull TextView tvRewardTittle) {
    this.rootView = rootView;
    this.ivBgReward = ivBgReward;
    this.ivLogoReward = ivLogoReward;
    this.tvRewardCoins = tvRewardCoins;
    this.tvRewardTittle = tvRewardTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. If attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id whose lookup returned null, and views later in the order
    // are skipped.
    missingId: {
      id = R.id.ivBgReward;
      AppCompatImageView ivBgReward = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReward == null) {
        break missingId;
      }

      id = R.id.ivLogoReward;
      AppCompatImageView ivLogoReward = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoReward == null) {
        break missingId;
      }

      id = R.id.tvRewardCoins;
      TextView tvRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      id = R.id.tvRewardTittle;
      TextView tvRewardTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTittle == null) {
        break missingId;
      }

      // The unchecked cast makes a root that is not a ConstraintLayout fail here with a
      // ClassCastException.
      return new DialogRewardBinding((ConstraintLayout) rootView, ivBgReward, ivLogoReward,
          tvRewardCoins, tvRewardTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
