/*
 * Binds the fragment_generator_personality layout so a fragment can reach its description image
 * and text, an about container, a list, an underline view, a button row and a toolbar as typed
 * fields. inflate builds the tree and delegates to bind. bind checks each of the seven children in
 * field order and wraps the two included layouts in their own bindings before constructing the
 * object. getRoot returns the top ConstraintLayout that the caller attaches or returns.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorPersonalityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView generatorDescImgPersonality;

  @NonNull
  public final AppCompatTextView generatorDescriptionPersonality;

  /**
   * Typed as LinearLayout, so the view under generatorLayoutAbout must be one or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout generatorLayoutAbout;

  @NonNull
  public final RecyclerView generatorRvPersonality;

  /**
   * Declared as plain View, so any view class under this ID is accepted. Only its presence is
   * checked.
   */
  @NonNull
  public final View generatorUnderlinePersonality;

  /**
   * Nested binding for the included button row, so its children are reached through this object
   * rather than by separate lookups here.
   */
  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsPersonality;

  @NonNull
  public final ToolbarGeneratorBinding toolbarPersonality;

  private FragmentGeneratorPersonalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView generatorDescImgPersonality,
      @NonNull AppCompatTextView generatorDescriptionPersonality,
      @NonNull LinearLayout generatorLayoutAbout, @NonNull RecyclerView generatorRvPersonality,
      @NonNull View generatorUnderlinePersonality,
      @NonNull ItemGeneratorButtonsBinding includeButtonsPersonality,
      @NonNull ToolbarGeneratorBinding toolbarPersonality) {
    this.rootView = rootView;
    this.generatorDescImgPersonality = generatorDescImgPersonality;
    this.generatorDescriptionPersonality = generatorDescriptionPersonality;
    this.generatorLayoutAbout = generatorLayoutAbout;
    this.generatorRvPersonality = generatorRvPersonality;
    this.generatorUnderlinePersonality = generatorUnderlinePersonality;
    this.includeButtonsPersonality = includeButtonsPersonality;
    this.toolbarPersonality = toolbarPersonality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() and apply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns this layout's own root, which bind
    // casts. Attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_generator_personality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorPersonalityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each one. A break
    // therefore leaves id at the first child that failed.
    missingId: {
      id = R.id.generatorDescImgPersonality;
      AppCompatImageView generatorDescImgPersonality = ViewBindings.findChildViewById(rootView, id);
      if (generatorDescImgPersonality == null) {
        break missingId;
      }

      id = R.id.generatorDescriptionPersonality;
      AppCompatTextView generatorDescriptionPersonality = ViewBindings.findChildViewById(rootView, id);
      if (generatorDescriptionPersonality == null) {
        break missingId;
      }

      id = R.id.generatorLayoutAbout;
      LinearLayout generatorLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (generatorLayoutAbout == null) {
        break missingId;
      }

      id = R.id.generatorRvPersonality;
      RecyclerView generatorRvPersonality = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvPersonality == null) {
        break missingId;
      }

      id = R.id.generatorUnderlinePersonality;
      View generatorUnderlinePersonality = ViewBindings.findChildViewById(rootView, id);
      if (generatorUnderlinePersonality == null) {
        break missingId;
      }

      id = R.id.includeButtonsPersonality;
      View includeButtonsPersonality = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsPersonality == null) {
        break missingId;
      }
      // Binding the include happens only after its null check, so ItemGeneratorButtonsBinding.bind
      // is never handed null from here.
      ItemGeneratorButtonsBinding binding_includeButtonsPersonality = ItemGeneratorButtonsBinding.bind(includeButtonsPersonality);

      id = R.id.toolbar_personality;
      View toolbarPersonality = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPersonality == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarPersonality = ToolbarGeneratorBinding.bind(toolbarPersonality);

      return new FragmentGeneratorPersonalityBinding((ConstraintLayout) rootView,
          generatorDescImgPersonality, generatorDescriptionPersonality, generatorLayoutAbout,
          generatorRvPersonality, generatorUnderlinePersonality, binding_includeButtonsPersonality,
          binding_toolbarPersonality);
    }
    // Example: if generatorUnderlinePersonality is missing, the first four lookups succeed, and id
    // stays at R.id.generatorUnderlinePersonality for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a mismatched layout at bind time instead of leaving a null in a @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
