/*
 * Binds an inflated item_interests layout, exposing its name text view and its card as typed
 * fields. The inflate overloads inflate and delegate to bind. bind looks up the two children in
 * turn and returns a complete binding or throws naming the first missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemInterestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView interestsName;

  @NonNull
  public final CardView interestsRoot;

  private ItemInterestsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView interestsName, @NonNull CardView interestsRoot) {
    this.rootView = rootView;
    this.interestsName = interestsName;
    this.interestsRoot = interestsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the item view rather than the parent is returned
    // and bound.
    View root = inflater.inflate(R.layout.item_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the error names interestsName because it is looked up first.
      id = R.id.interestsName;
      AppCompatTextView interestsName = ViewBindings.findChildViewById(rootView, id);
      if (interestsName == null) {
        break missingId;
      }

      id = R.id.interestsRoot;
      CardView interestsRoot = ViewBindings.findChildViewById(rootView, id);
      if (interestsRoot == null) {
        break missingId;
      }

      // interestsRoot is a child found by its own id, separate from rootView, which is cast to
      // LinearLayout here.
      return new ItemInterestsBinding((LinearLayout) rootView, interestsName, interestsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
