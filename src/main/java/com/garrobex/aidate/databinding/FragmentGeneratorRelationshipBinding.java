/*
 * Binds the fragment_generator_relationship layout: a list, a title text, an included button row
 * and an included toolbar. inflate builds the view tree and passes it to bind. bind resolves the
 * four children by ID in field order and wraps the two includes in their own bindings. Only a
 * fully resolved tree reaches the private constructor.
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

public final class FragmentGeneratorRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generatorRvRelationship;

  /**
   * AppCompatTextView is enforced by the assignment cast in bind, so a plain TextView under this
   * ID would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView generatorTitleRelationship;

  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsRelationship;

  @NonNull
  public final ToolbarGeneratorBinding toolbarRelationship;

  private FragmentGeneratorRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generatorRvRelationship,
      @NonNull AppCompatTextView generatorTitleRelationship,
      @NonNull ItemGeneratorButtonsBinding includeButtonsRelationship,
      @NonNull ToolbarGeneratorBinding toolbarRelationship) {
    this.rootView = rootView;
    this.generatorRvRelationship = generatorRvRelationship;
    this.generatorTitleRelationship = generatorTitleRelationship;
    this.includeButtonsRelationship = includeButtonsRelationship;
    this.toolbarRelationship = toolbarRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root comes back for bind to cast. The
    // parent, if any, only provides layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_generator_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorRelationshipBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it at the first missing
    // child.
    missingId: {
      id = R.id.generatorRvRelationship;
      RecyclerView generatorRvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvRelationship == null) {
        break missingId;
      }

      id = R.id.generatorTitleRelationship;
      AppCompatTextView generatorTitleRelationship = ViewBindings.findChildViewById(rootView, id);
      if (generatorTitleRelationship == null) {
        break missingId;
      }

      id = R.id.includeButtonsRelationship;
      View includeButtonsRelationship = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsRelationship == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the toolbar check. A missing toolbar
      // therefore still discards this finished nested binding.
      ItemGeneratorButtonsBinding binding_includeButtonsRelationship = ItemGeneratorButtonsBinding.bind(includeButtonsRelationship);

      id = R.id.toolbar_relationship;
      View toolbarRelationship = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRelationship == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarRelationship = ToolbarGeneratorBinding.bind(toolbarRelationship);

      return new FragmentGeneratorRelationshipBinding((ConstraintLayout) rootView,
          generatorRvRelationship, generatorTitleRelationship, binding_includeButtonsRelationship,
          binding_toolbarRelationship);
    }
    // Example: with no generatorTitleRelationship in the layout, the list lookup succeeds, id
    // stops at R.id.generatorTitleRelationship, and the message ends in
    // id/generatorTitleRelationship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
