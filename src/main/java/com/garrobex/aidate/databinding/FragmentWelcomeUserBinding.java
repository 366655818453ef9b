/*
 * Binds the welcome user layout's title, hint and button, plus an embedded view wrapped in
 * BgCreateUserLayoutNewBinding, to non-null fields. inflate always defers to bind, which looks the
 * four children up in declaration order and throws naming the first missing id. An instance
 * therefore exists only when all four were found.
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

/** Typed handles to the views of fragment_welcome_user (no generated copy in the tree: written in the generated style). */
public final class FragmentWelcomeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonWelcomeUser;

  @NonNull
  public final TextView hintWelcomeUser;

  @NonNull
  public final TextView titleWelcomeUser;

  @NonNull
  public final BgCreateUserLayoutNewBinding viewWelcomeUser;

  private FragmentWelcomeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonWelcomeUser, @NonNull TextView hintWelcomeUser, @NonNull TextView titleWelcomeUser, @NonNull BgCreateUserLayoutNewBinding viewWelcomeUser) {
    this.rootView = rootView;
    this.buttonWelcomeUser = buttonWelcomeUser;
    this.hintWelcomeUser = hintWelcomeUser;
    this.titleWelcomeUser = titleWelcomeUser;
    this.viewWelcomeUser = viewWelcomeUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeUserBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return to the exception, with id still holding the id of
    // the lookup that failed.
    missingId: {
      id = R.id.button_welcome_user;
      AppCompatButton buttonWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonWelcomeUser == null) {
        break missingId;
      }

      id = R.id.hint_welcome_user;
      TextView hintWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (hintWelcomeUser == null) {
        break missingId;
      }

      id = R.id.title_welcome_user;
      TextView titleWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (titleWelcomeUser == null) {
        break missingId;
      }

      id = R.id.view_welcome_user;
      // Fetched as a plain View and then passed to the nested binding's bind, so the field holds
      // that binding, not this view.
      View viewWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeUser == null) {
        break missingId;
      }
      BgCreateUserLayoutNewBinding binding_viewWelcomeUser = BgCreateUserLayoutNewBinding.bind(viewWelcomeUser);

      // Casting assumes the inflated root is a ConstraintLayout; another root type throws here.
      return new FragmentWelcomeUserBinding((ConstraintLayout) rootView, buttonWelcomeUser, hintWelcomeUser, titleWelcomeUser, binding_viewWelcomeUser);
    }
    // With view_welcome_user absent, for example, the message ends in :id/view_welcome_user, the
    // entry part of the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
