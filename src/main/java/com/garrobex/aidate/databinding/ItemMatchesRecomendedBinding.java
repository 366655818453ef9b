/*
 * Binds an inflated item_matches_recomended layout, exposing an image view, a card and a text view
 * as typed fields. Callers either go through an inflate overload or call bind on an existing view.
 * An inflate overload inflates without attaching, attaches by hand on request and delegates to
 * bind. bind returns only when all three children are found and otherwise throws naming the first
 * missing one.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemMatchesRecomendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMatchesRecommended;

  @NonNull
  public final CardView onlineMatchesRecommended;

  @NonNull
  public final AppCompatTextView tvMatchesRecommended;

  private ItemMatchesRecomendedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMatchesRecommended, @NonNull CardView onlineMatchesRecommended,
      @NonNull AppCompatTextView tvMatchesRecommended) {
    this.rootView = rootView;
    this.ivMatchesRecommended = ivMatchesRecommended;
    this.onlineMatchesRecommended = onlineMatchesRecommended;
    this.tvMatchesRecommended = tvMatchesRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchesRecomendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the item is returned detached and the caller chooses
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchesRecomendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_matches_recomended, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since it is only reached when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchesRecomendedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the view that was not
    // found. With ivMatchesRecommended present and onlineMatchesRecommended absent, id is
    // R.id.onlineMatchesRecommended at the throw.
    missingId: {
      id = R.id.ivMatchesRecommended;
      ImageView ivMatchesRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchesRecommended == null) {
        break missingId;
      }

      id = R.id.onlineMatchesRecommended;
      CardView onlineMatchesRecommended = ViewBindings.findChildViewById(rootView, id);
      if (onlineMatchesRecommended == null) {
        break missingId;
      }

      id = R.id.tvMatchesRecommended;
      AppCompatTextView tvMatchesRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesRecommended == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here.
      return new ItemMatchesRecomendedBinding((LinearLayout) rootView, ivMatchesRecommended,
          onlineMatchesRecommended, tvMatchesRecommended);
    }
    // e.g. "Missing required view with ID: com.garrobex.aidate:id/tvMatchesRecommended".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
