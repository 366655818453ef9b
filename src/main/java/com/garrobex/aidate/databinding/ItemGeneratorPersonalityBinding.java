/*
 * Binds the item_generator_personality layout, whose ConstraintLayout root holds two
 * AppCompatImageViews and one AppCompatTextView. Either inflate overload builds the view tree from
 * that resource and passes its root to bind. bind finds each required child by id and wraps them,
 * so callers read the children from public final fields instead of repeating lookups. bind also
 * works on a root inflated elsewhere, as long as that root is a ConstraintLayout containing all
 * three ids.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorPersonalityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and always the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView generatorPersonalityMainImage;

  @NonNull
  public final AppCompatImageView generatorPersonalityPremium;

  @NonNull
  public final AppCompatTextView generatorPersonalityTextTv;

  private ItemGeneratorPersonalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView generatorPersonalityMainImage,
      @NonNull AppCompatImageView generatorPersonalityPremium,
      @NonNull AppCompatTextView generatorPersonalityTextTv) {
    this.rootView = rootView;
    this.generatorPersonalityMainImage = generatorPersonalityMainImage;
    this.generatorPersonalityPremium = generatorPersonalityPremium;
    this.generatorPersonalityTextTv = generatorPersonalityTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attach, so the root's layout_ attributes are not turned into layout
   * params until the view is added to some parent.
   */
  @NonNull
  public static ItemGeneratorPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies the root's layout params. The
    // add below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_personality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorPersonalityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.generatorPersonalityMainImage;
      AppCompatImageView generatorPersonalityMainImage = ViewBindings.findChildViewById(rootView, id);
      if (generatorPersonalityMainImage == null) {
        break missingId;
      }

      id = R.id.generatorPersonalityPremium;
      AppCompatImageView generatorPersonalityPremium = ViewBindings.findChildViewById(rootView, id);
      if (generatorPersonalityPremium == null) {
        break missingId;
      }

      id = R.id.generatorPersonalityTextTv;
      AppCompatTextView generatorPersonalityTextTv = ViewBindings.findChildViewById(rootView, id);
      if (generatorPersonalityTextTv == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; any other view type
      // throws ClassCastException, and only after all three lookups have succeeded.
      return new ItemGeneratorPersonalityBinding((ConstraintLayout) rootView,
          generatorPersonalityMainImage, generatorPersonalityPremium, generatorPersonalityTextTv);
    }
    // Example: if generatorPersonalityPremium is absent, id still holds
    // R.id.generatorPersonalityPremium from the second step, so the message names that resource,
    // and the main image already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
