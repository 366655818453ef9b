/*
 * Wraps the view tree of the fragment_generator_name_ethnicity layout so callers reach its widgets
 * through typed fields instead of repeated ID lookups. Both inflate overloads build the tree and
 * pass it to bind. bind finds each required child by ID, wraps the included toolbar in its own
 * binding, and only then calls the private constructor. As a result, an instance exists only when
 * all nine child views were found.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorNameEthnicityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView generatorEtNameEthnicity;

  @NonNull
  public final AppCompatImageView generatorIvBgNameEthnicity;

  @NonNull
  public final AppCompatButton generatorNextBtnNameEthnicity;

  @NonNull
  public final AppCompatImageView generatorRegenerateName;

  @NonNull
  public final RecyclerView generatorRvNameEthnicity;

  /**
   * A Guideline only positions other views, but it is still looked up and required like the
   * visible widgets.
   */
  @NonNull
  public final Guideline guideline70;

  /**
   * Holds a binding for the included toolbar rather than a raw View, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarGeneratorBinding toolbarNameEthnicity;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private FragmentGeneratorNameEthnicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatTextView appCompatTextView, @NonNull TextView generatorEtNameEthnicity,
      @NonNull AppCompatImageView generatorIvBgNameEthnicity,
      @NonNull AppCompatButton generatorNextBtnNameEthnicity,
      @NonNull AppCompatImageView generatorRegenerateName,
      @NonNull RecyclerView generatorRvNameEthnicity, @NonNull Guideline guideline70,
      @NonNull ToolbarGeneratorBinding toolbarNameEthnicity) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView = appCompatTextView;
    this.generatorEtNameEthnicity = generatorEtNameEthnicity;
    this.generatorIvBgNameEthnicity = generatorIvBgNameEthnicity;
    this.generatorNextBtnNameEthnicity = generatorNextBtnNameEthnicity;
    this.generatorRegenerateName = generatorRegenerateName;
    this.generatorRvNameEthnicity = generatorRvNameEthnicity;
    this.guideline70 = guideline70;
    this.toolbarNameEthnicity = toolbarNameEthnicity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static FragmentGeneratorNameEthnicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorNameEthnicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params are built from it, but always with attach set to false.
    // The root is then this layout's own top view, which bind needs, and it is added by hand below
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_generator_name_ethnicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorNameEthnicityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    // Because lookups run in field order, the first missing view is the one reported.
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type on assignment, so a view of another class under this ID throws ClassCastException
      // instead of reaching the null check.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.generatorEtNameEthnicity;
      TextView generatorEtNameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (generatorEtNameEthnicity == null) {
        break missingId;
      }

      id = R.id.generatorIvBgNameEthnicity;
      AppCompatImageView generatorIvBgNameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (generatorIvBgNameEthnicity == null) {
        break missingId;
      }

      id = R.id.generatorNextBtnNameEthnicity;
      AppCompatButton generatorNextBtnNameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (generatorNextBtnNameEthnicity == null) {
        break missingId;
      }

      id = R.id.generatorRegenerateName;
      AppCompatImageView generatorRegenerateName = ViewBindings.findChildViewById(rootView, id);
      if (generatorRegenerateName == null) {
        break missingId;
      }

      id = R.id.generatorRvNameEthnicity;
      RecyclerView generatorRvNameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvNameEthnicity == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.toolbar_name_ethnicity;
      View toolbarNameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameEthnicity == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view passed its null check, so
      // ToolbarGeneratorBinding.bind never receives null from here.
      ToolbarGeneratorBinding binding_toolbarNameEthnicity = ToolbarGeneratorBinding.bind(toolbarNameEthnicity);

      return new FragmentGeneratorNameEthnicityBinding((ConstraintLayout) rootView,
          appCompatImageView3, appCompatTextView, generatorEtNameEthnicity,
          generatorIvBgNameEthnicity, generatorNextBtnNameEthnicity, generatorRegenerateName,
          generatorRvNameEthnicity, guideline70, binding_toolbarNameEthnicity);
    }
    // Example: if generatorNextBtnNameEthnicity is absent, the first four lookups succeed and id
    // is left at R.id.generatorNextBtnNameEthnicity. getResourceName turns that into a
    // package:id/generatorNextBtnNameEthnicity string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout whose IDs no longer match these fields fail at bind time rather
    // than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
