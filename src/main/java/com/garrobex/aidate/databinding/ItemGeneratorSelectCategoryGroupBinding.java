/*
 * Binds the item_generator_select_category_group layout: a LinearLayout root holding a
 * RecyclerView and a TextView. inflate builds the tree from that resource and calls bind, which
 * resolves both children by id and wraps them with the root. A missing child raises
 * NullPointerException naming its id. No adapter or layout manager is set on the RecyclerView
 * here.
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

public final class ItemGeneratorSelectCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView generatorCategoryRvGroup;

  @NonNull
  public final TextView generatorTitleCategoryGroup;

  private ItemGeneratorSelectCategoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView generatorCategoryRvGroup,
      @NonNull TextView generatorTitleCategoryGroup) {
    this.rootView = rootView;
    this.generatorCategoryRvGroup = generatorCategoryRvGroup;
    this.generatorTitleCategoryGroup = generatorTitleCategoryGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorSelectCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorSelectCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, if given, only shapes the root's layout params,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_generator_select_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorSelectCategoryGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The RecyclerView is checked before the title, so if both are absent the error names
      // generatorCategoryRvGroup.
      id = R.id.generatorCategoryRvGroup;
      RecyclerView generatorCategoryRvGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatorCategoryRvGroup == null) {
        break missingId;
      }

      id = R.id.generatorTitleCategoryGroup;
      TextView generatorTitleCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatorTitleCategoryGroup == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; another root type throws ClassCastException after
      // both lookups succeed.
      return new ItemGeneratorSelectCategoryGroupBinding((LinearLayout) rootView,
          generatorCategoryRvGroup, generatorTitleCategoryGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
