// Generated view binding for R.layout.toolbar_generator (title, close button, step progress).
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrobex.aidate.R;

/**
 * Its private constructor leaves bind as the only source of instances, and bind returns only when
 * the close button, progress and title were all found.
 */
public final class ToolbarGeneratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView generatorToolbarClose;

  /**
   * Holds the included progress layout as its own binding, whose views are reached through it.
   */
  @NonNull
  public final ItemGeneratorProgressBinding generatorToolbarProgress;

  @NonNull
  public final AppCompatTextView generatorToolbarTitle;

  private ToolbarGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView generatorToolbarClose,
      @NonNull ItemGeneratorProgressBinding generatorToolbarProgress,
      @NonNull AppCompatTextView generatorToolbarTitle) {
    this.rootView = rootView;
    this.generatorToolbarClose = generatorToolbarClose;
    this.generatorToolbarProgress = generatorToolbarProgress;
    this.generatorToolbarTitle = generatorToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a parent only provides layout params, and attachToParent
    // true needs that parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.toolbar_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneratorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.generatorToolbarClose;
      AppCompatImageView generatorToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (generatorToolbarClose == null) {
        break missingId;
      }

      id = R.id.generatorToolbarProgress;
      // The progress include is fetched as a plain View and wrapped by
      // ItemGeneratorProgressBinding.bind before the title is looked up.
      View generatorToolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (generatorToolbarProgress == null) {
        break missingId;
      }
      ItemGeneratorProgressBinding binding_generatorToolbarProgress = ItemGeneratorProgressBinding.bind(generatorToolbarProgress);

      id = R.id.generatorToolbarTitle;
      AppCompatTextView generatorToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (generatorToolbarTitle == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new ToolbarGeneratorBinding((ConstraintLayout) rootView, generatorToolbarClose,
          binding_generatorToolbarProgress, generatorToolbarTitle);
    }
    // If generatorToolbarTitle is absent, for example, the message ends in
    // :id/generatorToolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
