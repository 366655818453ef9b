/*
 * Gives typed access to the fragment_generator_clothes layout: one RecyclerView and two included
 * layouts, the button row and the toolbar, exposed through nested bindings. Both inflate overloads
 * end in bind. bind looks up the three IDs in order and either builds the binding or throws for
 * the first one that is absent.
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

public final class FragmentGeneratorClothesBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView generatorRvClothes;

@NonNull
public final ItemGeneratorButtonsBinding includeButtonsClothes;

@NonNull
public final ToolbarGeneratorBinding toolbarClothes;

private FragmentGeneratorClothesBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView generatorRvClothes,
                                        @NonNull ItemGeneratorButtonsBinding includeButtonsClothes,
                                        @NonNull ToolbarGeneratorBinding toolbarClothes) {
  // Only bind calls this constructor, so each argument has already been found and is non-null.
  this.rootView = rootView;
  this.generatorRvClothes = generatorRvClothes;
  this.includeButtonsClothes = includeButtonsClothes;
  this.toolbarClothes = toolbarClothes;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentGeneratorClothesBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so layout_ attributes on the root element are not turned into
  // LayoutParams.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentGeneratorClothesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false. When attachToParent is true, the parent must be non-null because
  // it is used directly in the next step.
  View root = inflater.inflate(R.layout.fragment_generator_clothes, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentGeneratorClothesBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing breaks out to report its ID.
  int id;
  missingId: {
    id = R.id.generatorRvClothes;
    RecyclerView generatorRvClothes = ViewBindings.findChildViewById(rootView, id);
    if (generatorRvClothes == null) {
      break missingId;
    }

    id = R.id.includeButtonsClothes;
    View includeButtonsClothes = ViewBindings.findChildViewById(rootView, id);
    if (includeButtonsClothes == null) {
      break missingId;
    }
    // The nested bind can throw for a view missing inside the included button row, and the message
    // then names that inner ID.
    ItemGeneratorButtonsBinding binding_includeButtonsClothes = ItemGeneratorButtonsBinding.bind(includeButtonsClothes);

    // The snake_case ID toolbar_clothes maps to the field toolbarClothes, whose binding is built
    // from the view found here.
    id = R.id.toolbar_clothes;
    View toolbarClothes = ViewBindings.findChildViewById(rootView, id);
    if (toolbarClothes == null) {
      break missingId;
    }
    ToolbarGeneratorBinding binding_toolbarClothes = ToolbarGeneratorBinding.bind(toolbarClothes);

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new FragmentGeneratorClothesBinding((ConstraintLayout) rootView, generatorRvClothes,
        binding_includeButtonsClothes, binding_toolbarClothes);
  }
  // id holds the ID of the lookup that failed. For example, if includeButtonsClothes is absent,
  // the toolbar is never searched and only includeButtonsClothes is named.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
