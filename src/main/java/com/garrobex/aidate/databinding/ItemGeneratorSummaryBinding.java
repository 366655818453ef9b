/*
 * Binds the item_generator_summary layout: a ConstraintLayout root with two TextViews and a plain
 * View named summaryUnderline. inflate builds the tree from that resource and passes the root to
 * bind. bind looks up the three children by id in order and stores them in public final fields. It
 * throws NullPointerException with the resource name of the first child it cannot find.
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

public final class ItemGeneratorSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryLeftText;

  @NonNull
  public final TextView summaryRightText;

  /**
   * Typed as View, so the lookup succeeds for any widget with this id; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View summaryUnderline;

  private ItemGeneratorSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryLeftText, @NonNull TextView summaryRightText,
      @NonNull View summaryUnderline) {
    this.rootView = rootView;
    this.summaryLeftText = summaryLeftText;
    this.summaryRightText = summaryRightText;
    this.summaryUnderline = summaryUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent-derived layout params, and attaching is impossible from this
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the optional parent only lets it build the root's
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.summaryLeftText;
      TextView summaryLeftText = ViewBindings.findChildViewById(rootView, id);
      if (summaryLeftText == null) {
        break missingId;
      }

      id = R.id.summaryRightText;
      TextView summaryRightText = ViewBindings.findChildViewById(rootView, id);
      if (summaryRightText == null) {
        break missingId;
      }

      id = R.id.summaryUnderline;
      // Asks only for View, so this check fails only when the id is absent from the tree.
      View summaryUnderline = ViewBindings.findChildViewById(rootView, id);
      if (summaryUnderline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type ends in ClassCastException after
      // all three lookups pass.
      return new ItemGeneratorSummaryBinding((ConstraintLayout) rootView, summaryLeftText,
          summaryRightText, summaryUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
