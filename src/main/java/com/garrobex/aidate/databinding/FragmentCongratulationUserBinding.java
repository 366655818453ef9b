/*
 * Binds fragment_congratulation_user: a button, two text views and an included background layout
 * under a ConstraintLayout root. inflate builds the layout and hands its root to bind, which finds
 * each id in turn, wraps the included view in its own binding and only then creates this object;
 * the first id not found ends the lookup with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/** Typed handles to the views of fragment_congratulation_user (no generated copy in the tree: written in the generated style). */
public final class FragmentCongratulationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCongratsUser;

  @NonNull
  public final TextView hintCongratsUser;

  @NonNull
  public final TextView titleCongratsUser;

  /**
   * Holds the binding of the included layout rather than the raw view found at view_congrats_user.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewCongratsUser;

  private FragmentCongratulationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCongratsUser, @NonNull TextView hintCongratsUser, @NonNull TextView titleCongratsUser, @NonNull BgCreateUserLayoutNewBinding viewCongratsUser) {
    this.rootView = rootView;
    this.buttonCongratsUser = buttonCongratsUser;
    this.hintCongratsUser = hintCongratsUser;
    this.titleCongratsUser = titleCongratsUser;
    this.viewCongratsUser = viewCongratsUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching stays manual; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_congratulation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids are snake_case while fields are camelCase; the lookups run in field order, so
      // that order decides which absent id is reported.
      id = R.id.button_congrats_user;
      AppCompatButton buttonCongratsUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonCongratsUser == null) {
        break missingId;
      }

      id = R.id.hint_congrats_user;
      TextView hintCongratsUser = ViewBindings.findChildViewById(rootView, id);
      if (hintCongratsUser == null) {
        break missingId;
      }

      id = R.id.title_congrats_user;
      TextView titleCongratsUser = ViewBindings.findChildViewById(rootView, id);
      if (titleCongratsUser == null) {
        break missingId;
      }

      id = R.id.view_congrats_user;
      View viewCongratsUser = ViewBindings.findChildViewById(rootView, id);
      if (viewCongratsUser == null) {
        break missingId;
      }
      // Runs only after the null check, so BgCreateUserLayoutNewBinding.bind always gets a found
      // view.
      BgCreateUserLayoutNewBinding binding_viewCongratsUser = BgCreateUserLayoutNewBinding.bind(viewCongratsUser);

      return new FragmentCongratulationUserBinding((ConstraintLayout) rootView, buttonCongratsUser, hintCongratsUser, titleCongratsUser, binding_viewCongratsUser);
    }
    // id holds the failed lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
