/*
 * Binds the fragment_generator_summary layout, which holds a list, four text views, an included
 * button row and an included toolbar. inflate produces the tree and calls bind. bind resolves the
 * seven children in field order, wraps the two includes in their own bindings, and constructs the
 * object only after every lookup succeeds.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generatorRvSummary;

  /**
   * The three summary text fields are typed as AppCompatTextView, so each ID must resolve to that
   * class or bind throws ClassCastException at assignment.
   */
  @NonNull
  public final AppCompatTextView generatorSummaryEthnicity;

  @NonNull
  public final AppCompatTextView generatorSummaryName;

  @NonNull
  public final AppCompatTextView generatorSummaryRelationship;

  /**
   * A nested binding object, so the button row's children are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsSummary;

  @NonNull
  public final ToolbarGeneratorBinding toolbarSummary;

  @NonNull
  public final AppCompatTextView tvGeneratorDescSummary;

  private FragmentGeneratorSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generatorRvSummary,
      @NonNull AppCompatTextView generatorSummaryEthnicity,
      @NonNull AppCompatTextView generatorSummaryName,
      @NonNull AppCompatTextView generatorSummaryRelationship,
      @NonNull ItemGeneratorButtonsBinding includeButtonsSummary,
      @NonNull ToolbarGeneratorBinding toolbarSummary,
      @NonNull AppCompatTextView tvGeneratorDescSummary) {
    this.rootView = rootView;
    this.generatorRvSummary = generatorRvSummary;
    this.generatorSummaryEthnicity = generatorSummaryEthnicity;
    this.generatorSummaryName = generatorSummaryName;
    this.generatorSummaryRelationship = generatorSummaryRelationship;
    this.includeButtonsSummary = includeButtonsSummary;
    this.toolbarSummary = toolbarSummary;
    this.tvGeneratorDescSummary = tvGeneratorDescSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the returned view is the layout's own root, which
    // bind needs. The parent only shapes layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_generator_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorSummaryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Each lookup first sets id, so after any break id names the child that was missing. Earlier
    // children in field order are the ones already found.
    missingId: {
      id = R.id.generatorRvSummary;
      RecyclerView generatorRvSummary = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvSummary == null) {
        break missingId;
      }

      id = R.id.generatorSummaryEthnicity;
      AppCompatTextView generatorSummaryEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (generatorSummaryEthnicity == null) {
        break missingId;
      }

      id = R.id.generatorSummaryName;
      AppCompatTextView generatorSummaryName = ViewBindings.findChildViewById(rootView, id);
      if (generatorSummaryName == null) {
        break missingId;
      }

      id = R.id.generatorSummaryRelationship;
      AppCompatTextView generatorSummaryRelationship = ViewBindings.findChildViewById(rootView, id);
      if (generatorSummaryRelationship == null) {
        break missingId;
      }

      id = R.id.includeButtonsSummary;
      View includeButtonsSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsSummary == null) {
        break missingId;
      }
      ItemGeneratorButtonsBinding binding_includeButtonsSummary = ItemGeneratorButtonsBinding.bind(includeButtonsSummary);

      id = R.id.toolbar_summary;
      View toolbarSummary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSummary == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarSummary = ToolbarGeneratorBinding.bind(toolbarSummary);

      // Checked last, after both includes are bound. If only this view is missing, the two nested
      // bindings already built are discarded when the error is thrown.
      id = R.id.tvGeneratorDescSummary;
      AppCompatTextView tvGeneratorDescSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorDescSummary == null) {
        break missingId;
      }

      return new FragmentGeneratorSummaryBinding((ConstraintLayout) rootView,
          generatorRvSummary, generatorSummaryEthnicity, generatorSummaryName,
          generatorSummaryRelationship, binding_includeButtonsSummary, binding_toolbarSummary,
          tvGeneratorDescSummary);
    }
    // Example: if includeButtonsSummary is absent, the four lookups before it succeed and id stays
    // at R.id.includeButtonsSummary. The message then ends with id/includeButtonsSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
