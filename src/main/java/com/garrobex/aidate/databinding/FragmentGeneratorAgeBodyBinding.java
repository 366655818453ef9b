/*
 * Gives typed access to the views of the fragment_generator_age_body layout: five plain views plus
 * two included layouts, the button row and the toolbar, each wrapped in its own binding. inflate
 * builds the view hierarchy and forwards it to bind. bind resolves each ID in a fixed order, then
 * either builds the binding through the private constructor or throws an exception naming the
 * first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorAgeBodyBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageView generatorIvBgAgeBody;

@NonNull
public final RecyclerView generatorRvAge;

@NonNull
public final RecyclerView generatorRvBodyType;

@NonNull
public final AppCompatTextView generatorTvBodyType;

@NonNull
public final Guideline guideline70;

/**
 * This holds the binding of the included button row, not a view. Its inner views are reached
 * through its own fields.
 */
@NonNull
public final ItemGeneratorButtonsBinding includeButtonsAgeBody;

@NonNull
public final ToolbarGeneratorBinding toolbarAgeBody;

/**
 * The constructor is private and reached only from bind, once every lookup has returned a view.
 * Parameter order must match the call at the end of bind.
 */
private FragmentGeneratorAgeBodyBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView generatorIvBgAgeBody,
                                        @NonNull RecyclerView generatorRvAge,
                                        @NonNull RecyclerView generatorRvBodyType,
                                        @NonNull AppCompatTextView generatorTvBodyType,
                                        @NonNull Guideline guideline70,
                                        @NonNull ItemGeneratorButtonsBinding includeButtonsAgeBody,
                                        @NonNull ToolbarGeneratorBinding toolbarAgeBody) {
  this.rootView = rootView;
  this.generatorIvBgAgeBody = generatorIvBgAgeBody;
  this.generatorRvAge = generatorRvAge;
  this.generatorRvBodyType = generatorRvBodyType;
  this.generatorTvBodyType = generatorTvBodyType;
  this.guideline70 = guideline70;
  this.includeButtonsAgeBody = includeButtonsAgeBody;
  this.toolbarAgeBody = toolbarAgeBody;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentGeneratorAgeBodyBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates without a parent, so the layout's root element gets no LayoutParams from its layout_
  // attributes.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentGeneratorAgeBodyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies the LayoutParams type. The inflater never attaches the view; that
  // happens in the step below.
  View root = inflater.inflate(R.layout.fragment_generator_age_body, parent, false);
  if (attachToParent) {
    // A null parent combined with attachToParent true throws a NullPointerException at this call.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentGeneratorAgeBodyBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing breaks out to report its ID.
  int id;
  missingId: {
    id = R.id.generatorIvBgAgeBody;
    AppCompatImageView generatorIvBgAgeBody = ViewBindings.findChildViewById(rootView, id);
    if (generatorIvBgAgeBody == null) {
      break missingId;
    }

    id = R.id.generatorRvAge;
    RecyclerView generatorRvAge = ViewBindings.findChildViewById(rootView, id);
    if (generatorRvAge == null) {
      break missingId;
    }

    id = R.id.generatorRvBodyType;
    RecyclerView generatorRvBodyType = ViewBindings.findChildViewById(rootView, id);
    if (generatorRvBodyType == null) {
      break missingId;
    }

    id = R.id.generatorTvBodyType;
    AppCompatTextView generatorTvBodyType = ViewBindings.findChildViewById(rootView, id);
    if (generatorTvBodyType == null) {
      break missingId;
    }

    id = R.id.guideline70;
    Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
    if (guideline70 == null) {
      break missingId;
    }

    // The include's ID is looked up as a plain View first. A null result is reported under this
    // outer ID.
    id = R.id.includeButtonsAgeBody;
    View includeButtonsAgeBody = ViewBindings.findChildViewById(rootView, id);
    if (includeButtonsAgeBody == null) {
      break missingId;
    }
    // The nested bind checks the button row's own views and may throw, naming an ID from that
    // layout.
    ItemGeneratorButtonsBinding binding_includeButtonsAgeBody = ItemGeneratorButtonsBinding.bind(includeButtonsAgeBody);

    // The toolbar is last in lookup order. If an earlier view is missing, bind stops before
    // reaching it and never searches for it.
    id = R.id.toolbar_age_body;
    View toolbarAgeBody = ViewBindings.findChildViewById(rootView, id);
    if (toolbarAgeBody == null) {
      break missingId;
    }
    ToolbarGeneratorBinding binding_toolbarAgeBody = ToolbarGeneratorBinding.bind(toolbarAgeBody);

    // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root
    // element is of another type.
    return new FragmentGeneratorAgeBodyBinding((ConstraintLayout) rootView, generatorIvBgAgeBody,
        generatorRvAge, generatorRvBodyType, generatorTvBodyType, guideline70,
        binding_includeButtonsAgeBody, binding_toolbarAgeBody);
  }
  // Example: if generatorRvAge is missing, id still holds generatorRvAge's ID at this point. The
  // message names it, and the later views are never searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
