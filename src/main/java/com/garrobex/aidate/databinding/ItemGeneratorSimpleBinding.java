/*
 * Binds the item_generator_simple layout: a LinearLayoutCompat root with one AppCompatImageView
 * and one AppCompatTextView. inflate creates the tree from that resource and hands the root to
 * bind, which fetches both children by id. bind then returns them as public final fields next to
 * the root from getRoot, or throws NullPointerException naming the first id it cannot find.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView generatorSimpleItemPremiumIv;

  @NonNull
  public final AppCompatTextView generatorSimpleItemTextTv;

  private ItemGeneratorSimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView generatorSimpleItemPremiumIv,
      @NonNull AppCompatTextView generatorSimpleItemTextTv) {
    this.rootView = rootView;
    this.generatorSimpleItemPremiumIv = generatorSimpleItemPremiumIv;
    this.generatorSimpleItemTextTv = generatorSimpleItemTextTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so attachToParent is fixed to false and the root's layout_ attributes are not
    // applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The image lookup comes first, so a layout missing both children reports
      // generatorSimpleItemPremiumIv.
      id = R.id.generatorSimpleItemPremiumIv;
      AppCompatImageView generatorSimpleItemPremiumIv = ViewBindings.findChildViewById(rootView, id);
      if (generatorSimpleItemPremiumIv == null) {
        break missingId;
      }

      id = R.id.generatorSimpleItemTextTv;
      AppCompatTextView generatorSimpleItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (generatorSimpleItemTextTv == null) {
        break missingId;
      }

      // Casts to LinearLayoutCompat, so bind accepts only a root of that type; other roots throw
      // ClassCastException here.
      return new ItemGeneratorSimpleBinding((LinearLayoutCompat) rootView,
          generatorSimpleItemPremiumIv, generatorSimpleItemTextTv);
    }
    // Example: if only generatorSimpleItemTextTv is missing, id was reassigned to it in the second
    // step, so the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
