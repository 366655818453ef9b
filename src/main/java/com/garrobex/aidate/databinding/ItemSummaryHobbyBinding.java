/*
 * Wraps the item_summary_hobby layout, whose root is a CardView holding one AppCompatTextView.
 * Inflation hands the new tree to bind. bind finds that single text view by id and either returns
 * the holder or throws a NullPointerException naming the id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemSummaryHobbyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemSummaryHobbyTv;

  private ItemSummaryHobbyBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemSummaryHobbyTv) {
    this.rootView = rootView;
    this.itemSummaryHobbyTv = itemSummaryHobbyTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryHobbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, not the root itself, so the text
      // view must sit inside the card for this lookup to succeed.
      id = R.id.itemSummaryHobbyTv;
      AppCompatTextView itemSummaryHobbyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryHobbyTv == null) {
        break missingId;
      }

      // The root must be a CardView; getRoot returns it with that type, so callers need no cast.
      return new ItemSummaryHobbyBinding((CardView) rootView, itemSummaryHobbyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
