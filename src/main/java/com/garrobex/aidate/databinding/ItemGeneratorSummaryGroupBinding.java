/*
 * Binds the item_generator_summary_group layout, a LinearLayout root containing a RecyclerView and
 * a TextView. inflate creates the tree from that resource and calls bind. bind resolves both
 * children by id and exposes them as public final fields next to the root returned by getRoot.
 * Nothing is configured on the RecyclerView here, and a missing child ends in NullPointerException
 * naming its id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorSummaryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView generatorRvSummaryGroup;

  @NonNull
  public final TextView generatorTitleSummaryGroup;

  private ItemGeneratorSummaryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView generatorRvSummaryGroup, @NonNull TextView generatorTitleSummaryGroup) {
    this.rootView = rootView;
    this.generatorRvSummaryGroup = generatorRvSummaryGroup;
    this.generatorTitleSummaryGroup = generatorTitleSummaryGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorSummaryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorSummaryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent only shapes layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_summary_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorSummaryGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.generatorRvSummaryGroup;
      // Looked up before the title, so a layout lacking both reports generatorRvSummaryGroup.
      RecyclerView generatorRvSummaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvSummaryGroup == null) {
        break missingId;
      }

      id = R.id.generatorTitleSummaryGroup;
      TextView generatorTitleSummaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatorTitleSummaryGroup == null) {
        break missingId;
      }

      // The LinearLayout cast ties bind to roots of that type; another type throws
      // ClassCastException after both lookups succeed.
      return new ItemGeneratorSummaryGroupBinding((LinearLayout) rootView, generatorRvSummaryGroup,
          generatorTitleSummaryGroup);
    }
    // Example: with the RecyclerView present and the title missing, id holds
    // R.id.generatorTitleSummaryGroup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
