/*
 * Binds an inflated item_love_most layout, whose ConstraintLayout root doubles as the
 * loveMostLayout field, and looks up its single text view. bind throws if that text view is absent
 * and otherwise returns the binding.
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

public final class ItemLoveMostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loveMostLayout;

  @NonNull
  public final TextView tvLoveMost;

  private ItemLoveMostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loveMostLayout, @NonNull TextView tvLoveMost) {
    this.rootView = rootView;
    this.loveMostLayout = loveMostLayout;
    this.tvLoveMost = tvLoveMost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveMostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveMostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the item view itself. When
    // attaching is asked for, it is done by hand just after.
    View root = inflater.inflate(R.layout.item_love_most, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveMostBinding bind(@NonNull View rootView) {
    // The root is reused for this field instead of being looked up, since findChildViewById
    // searches only below the root. rootView and loveMostLayout end up as the same object.
    ConstraintLayout loveMostLayout = (ConstraintLayout) rootView;

    int id = R.id.tv_love_most;
    TextView tvLoveMost = ViewBindings.findChildViewById(rootView, id);
    if (tvLoveMost == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLoveMostBinding((ConstraintLayout) rootView, loveMostLayout, tvLoveMost);
  }
}
