/*
 * Binds the item_generator_summary_recycler layout, a ConstraintLayout root with a TextView, a
 * RecyclerView and a plain View. inflate creates the tree from that resource and passes the root
 * to bind. bind looks up each child by id and returns them in public final fields, or throws
 * NullPointerException naming the first missing one. The underline uses the same
 * R.id.summaryUnderline as ItemGeneratorSummaryBinding, so both layouts share that id value.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorSummaryRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryRecyclerLeftText;

  @NonNull
  public final RecyclerView summaryRvRightText;

  /**
   * Plain View type: any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View summaryUnderline;

  private ItemGeneratorSummaryRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryRecyclerLeftText, @NonNull RecyclerView summaryRvRightText,
      @NonNull View summaryUnderline) {
    this.rootView = rootView;
    this.summaryRecyclerLeftText = summaryRecyclerLeftText;
    this.summaryRvRightText = summaryRvRightText;
    this.summaryUnderline = summaryUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorSummaryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach; the root stays without parent-derived layout params until added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorSummaryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_summary_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorSummaryRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.summaryRecyclerLeftText;
      TextView summaryRecyclerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerLeftText == null) {
        break missingId;
      }

      id = R.id.summaryRvRightText;
      // The RecyclerView is only found here; no adapter or layout manager is assigned in this
      // class.
      RecyclerView summaryRvRightText = ViewBindings.findChildViewById(rootView, id);
      if (summaryRvRightText == null) {
        break missingId;
      }

      id = R.id.summaryUnderline;
      // The id is shared with the summary layout, but lookup searches only under rootView, so the
      // underline from another inflated item is never returned.
      View summaryUnderline = ViewBindings.findChildViewById(rootView, id);
      if (summaryUnderline == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type throws ClassCastException after all
      // three lookups pass.
      return new ItemGeneratorSummaryRecyclerBinding((ConstraintLayout) rootView,
          summaryRecyclerLeftText, summaryRvRightText, summaryUnderline);
    }
    // Example: if summaryRvRightText is absent, id was set to R.id.summaryRvRightText before the
    // break, so the message names it, and the underline lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
