/*
 * Wraps the item_gender layout, exposing its ConstraintLayout root both through getRoot and as
 * genderLayout, along with the single text view tvGender.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final TextView tvGender;

  private ItemGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout genderLayout, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.genderLayout = genderLayout;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building with parent but attachToRoot false gives the root parent-derived layout params
    // without attaching it. Attachment happens only when attachToParent is true, and parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    // genderLayout is the root itself, not a child, so genderLayout and getRoot return the same
    // object. The cast throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout genderLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // tv_gender is the only lookup, so it is the only id that can reach the exception below.
      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      return new ItemGenderBinding((ConstraintLayout) rootView, genderLayout, tvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
