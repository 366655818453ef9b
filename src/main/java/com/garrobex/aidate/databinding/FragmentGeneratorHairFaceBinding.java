/*
 * Binds the fragment_generator_hair_face layout: a RecyclerView plus two included layouts, each
 * wrapped in its own nested binding class. inflate builds the tree and hands it to bind. bind
 * finds the RecyclerView first, then finds each include's root as a plain View and passes it to
 * that include's bind method, so the returned object exposes the included views through nested
 * bindings.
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

public final class FragmentGeneratorHairFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generatorRvHairFace;

  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsHairFace;

  /**
   * The field name and its id differ: bind looks up toolbar_hair_face, not a camel case id.
   */
  @NonNull
  public final ToolbarGeneratorBinding toolbarHairFace;

  private FragmentGeneratorHairFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generatorRvHairFace,
      @NonNull ItemGeneratorButtonsBinding includeButtonsHairFace,
      @NonNull ToolbarGeneratorBinding toolbarHairFace) {
    this.rootView = rootView;
    this.generatorRvHairFace = generatorRvHairFace;
    this.includeButtonsHairFace = includeButtonsHairFace;
    this.toolbarHairFace = toolbarHairFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorHairFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorHairFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generator_hair_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorHairFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.generatorRvHairFace;
      RecyclerView generatorRvHairFace = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvHairFace == null) {
        break missingId;
      }

      id = R.id.includeButtonsHairFace;
      // Fetched as a plain View, since only the nested bind below works with its contents.
      View includeButtonsHairFace = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsHairFace == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so anything it throws surfaces even when
      // the toolbar is also missing.
      ItemGeneratorButtonsBinding binding_includeButtonsHairFace = ItemGeneratorButtonsBinding.bind(includeButtonsHairFace);

      id = R.id.toolbar_hair_face;
      View toolbarHairFace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHairFace == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarHairFace = ToolbarGeneratorBinding.bind(toolbarHairFace);

      // Stores the nested binding objects, not the include roots, so callers reach the included
      // views through them.
      return new FragmentGeneratorHairFaceBinding((ConstraintLayout) rootView, generatorRvHairFace,
          binding_includeButtonsHairFace, binding_toolbarHairFace);
    }
    // id holds the lookup that failed, one of the three ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
