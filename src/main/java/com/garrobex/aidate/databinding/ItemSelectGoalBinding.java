/*
 * Binds the item_select_goal layout, a ConstraintLayout root holding one TextView, with the root
 * also exposed as selectGoalLayout. inflate creates the layout and passes it to bind, which
 * returns a binding only if tv_select_goal is found.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemSelectGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectGoalLayout;

  @NonNull
  public final TextView tvSelectGoal;

  private ItemSelectGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectGoalLayout, @NonNull TextView tvSelectGoal) {
    this.rootView = rootView;
    this.selectGoalLayout = selectGoalLayout;
    this.tvSelectGoal = tvSelectGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attach false keeps the layout root as the result;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGoalBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the missing-view check.
    ConstraintLayout selectGoalLayout = (ConstraintLayout) rootView;

    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_select_goal;
      TextView tvSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoal == null) {
        break missingId;
      }

      // rootView and selectGoalLayout end up as the same object.
      return new ItemSelectGoalBinding((ConstraintLayout) rootView, selectGoalLayout, tvSelectGoal);
    }
    // Only one id is ever assigned, so the message can name only tv_select_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
