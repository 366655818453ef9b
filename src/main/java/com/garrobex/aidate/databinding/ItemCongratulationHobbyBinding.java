/*
 * Wraps the item_congratulation_hobby layout, whose root is itself a single AppCompatTextView. The
 * root is exposed both through getRoot and as generatorCongratulationHobbyTag. inflate creates the
 * view and passes it to bind. bind only null-checks and casts the root, since it has no children
 * to look up.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrobex.aidate.R;

public final class ItemCongratulationHobbyBinding implements ViewBinding {
  /**
   * Holds the same view as generatorCongratulationHobbyTag, because bind passes the one cast root
   * into both constructor parameters.
   */
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView generatorCongratulationHobbyTag;

  private ItemCongratulationHobbyBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView generatorCongratulationHobbyTag) {
    this.rootView = rootView;
    this.generatorCongratulationHobbyTag = generatorCongratulationHobbyTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCongratulationHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCongratulationHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_congratulation_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCongratulationHobbyBinding bind(@NonNull View rootView) {
    // There are no child lookups here. This is the only check, and it names the parameter instead
    // of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root view is not an AppCompatTextView.
    AppCompatTextView generatorCongratulationHobbyTag = (AppCompatTextView) rootView;
    return new ItemCongratulationHobbyBinding((AppCompatTextView) rootView,
        generatorCongratulationHobbyTag);
  }
}
