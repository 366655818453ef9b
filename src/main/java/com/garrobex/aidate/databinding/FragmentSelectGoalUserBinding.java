/*
 * Binds the fragment_select_goal_user layout: bind finds four plain views and one included
 * sub-layout by id, then builds an instance only if all five are present. The included view is
 * wrapped in its own BgCreateUserLayoutNewBinding, so its inner views are reached through that
 * object. The inflate overloads inflate the layout and delegate to bind, and getRoot returns the
 * top ConstraintLayout.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentSelectGoalUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a raw view. Views inside the included layout are
   * reached as bgSelectGoal's own fields.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding bgSelectGoal;

  @NonNull
  public final AppCompatButton buttonSelectGoal;

  @NonNull
  public final TextView hintSelectGoal;

  @NonNull
  public final RecyclerView rvSelectGoal;

  @NonNull
  public final TextView titleSelectGoal;

  /**
   * Private; bind is the only caller, and it runs only after every lookup has succeeded.
   */
  private FragmentSelectGoalUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutNewBinding bgSelectGoal,
      @NonNull AppCompatButton buttonSelectGoal, @NonNull TextView hintSelectGoal,
      @NonNull RecyclerView rvSelectGoal, @NonNull TextView titleSelectGoal) {
    this.rootView = rootView;
    this.bgSelectGoal = bgSelectGoal;
    this.buttonSelectGoal = buttonSelectGoal;
    this.hintSelectGoal = hintSelectGoal;
    this.rvSelectGoal = rvSelectGoal;
    this.titleSelectGoal = titleSelectGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGoalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGoalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach the view; the view is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_goal_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all five ids below it, or this method throws.
   */
  @NonNull
  public static FragmentSelectGoalUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.bg_select_goal;
      // Looked up as a plain View, because the included layout's root type is handled by its own
      // binding class.
      View bgSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectGoal == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything thrown by this nested bind surfaces
      // ahead of a missing-view error for the ids that follow.
      BgCreateUserLayoutNewBinding binding_bgSelectGoal = BgCreateUserLayoutNewBinding.bind(bgSelectGoal);

      id = R.id.button_select_goal;
      AppCompatButton buttonSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectGoal == null) {
        break missingId;
      }

      id = R.id.hint_select_goal;
      TextView hintSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (hintSelectGoal == null) {
        break missingId;
      }

      id = R.id.rv_select_goal;
      RecyclerView rvSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGoal == null) {
        break missingId;
      }

      id = R.id.title_select_goal;
      TextView titleSelectGoal = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectGoal == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, as the second argument.
      return new FragmentSelectGoalUserBinding((ConstraintLayout) rootView, binding_bgSelectGoal,
          buttonSelectGoal, hintSelectGoal, rvSelectGoal, titleSelectGoal);
    }
    // Reached only by a break; id still holds the first id that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
