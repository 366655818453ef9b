/*
 * Binds the fragment_generator_occupation layout: a RecyclerView plus two included layouts, each
 * wrapped in its own binding class. The inflate overloads produce the tree and hand it to bind.
 * bind resolves the three children in order and constructs the object only when all are present.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorOccupationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generatorRvOccupation;

  /**
   * A nested binding for the included button row, not a plain View, so its buttons are reached
   * through this object.
   */
  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsOccupation;

  @NonNull
  public final ToolbarGeneratorBinding toolbarOccupation;

  private FragmentGeneratorOccupationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generatorRvOccupation,
      @NonNull ItemGeneratorButtonsBinding includeButtonsOccupation,
      @NonNull ToolbarGeneratorBinding toolbarOccupation) {
    this.rootView = rootView;
    this.generatorRvOccupation = generatorRvOccupation;
    this.includeButtonsOccupation = includeButtonsOccupation;
    this.toolbarOccupation = toolbarOccupation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the returned root is this
    // layout's top view. The parent only supplies layout params, and the view is added to it by
    // hand below when requested.
    View root = inflater.inflate(R.layout.fragment_generator_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorOccupationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // id tracks the lookup in progress, so the exception below names the first child that was not
    // found.
    missingId: {
      id = R.id.generatorRvOccupation;
      RecyclerView generatorRvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvOccupation == null) {
        break missingId;
      }

      id = R.id.includeButtonsOccupation;
      View includeButtonsOccupation = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsOccupation == null) {
        break missingId;
      }
      // The include is bound before the toolbar is looked up. If the toolbar is then missing, this
      // nested binding is simply dropped when the error is thrown.
      ItemGeneratorButtonsBinding binding_includeButtonsOccupation = ItemGeneratorButtonsBinding.bind(includeButtonsOccupation);

      id = R.id.toolbar_occupation;
      View toolbarOccupation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOccupation == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarOccupation = ToolbarGeneratorBinding.bind(toolbarOccupation);

      return new FragmentGeneratorOccupationBinding((ConstraintLayout) rootView,
          generatorRvOccupation, binding_includeButtonsOccupation, binding_toolbarOccupation);
    }
    // Example: with the toolbar absent, id still equals R.id.toolbar_occupation, and the message
    // ends with id/toolbar_occupation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
