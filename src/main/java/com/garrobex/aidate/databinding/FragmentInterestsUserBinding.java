/*
 * Wraps the interests screen's view tree and finds each required child once, storing it in a final
 * field so callers skip repeated lookups. Both inflate overloads build the tree from the layout
 * resource and pass it to bind, and bind can also be called on a tree that already exists. bind
 * looks for five ids in a fixed order and stops at the first one that is absent. Two of those
 * views are wrapped in nested bindings built from the found sub-views.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentInterestsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgCreateUserLayoutBinding bgInterests;

  @NonNull
  public final ImageView btnBackInterests;

  @NonNull
  public final AppCompatButton buttonInterests;

  @NonNull
  public final ChipGroup tagsChips;

  @NonNull
  public final TitleHintCreateUserLayoutBinding titleHintInterests;

  private FragmentInterestsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutBinding bgInterests, @NonNull ImageView btnBackInterests,
      @NonNull AppCompatButton buttonInterests, @NonNull ChipGroup tagsChips,
      @NonNull TitleHintCreateUserLayoutBinding titleHintInterests) {
    this.rootView = rootView;
    this.bgInterests = bgInterests;
    this.btnBackInterests = btnBackInterests;
    this.buttonInterests = buttonInterests;
    this.tagsChips = tagsChips;
    this.titleHintInterests = titleHintInterests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_interests_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestsUserBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below. id always holds the last id tried, so the
    // message names the first view absent in this order.
    missingId: {
      id = R.id.bg_interests;
      View bgInterests = ViewBindings.findChildViewById(rootView, id);
      if (bgInterests == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so any failure inside it would
      // surface ahead of a later missing view.
      BgCreateUserLayoutBinding binding_bgInterests = BgCreateUserLayoutBinding.bind(bgInterests);

      id = R.id.btn_back_interests;
      ImageView btnBackInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnBackInterests == null) {
        break missingId;
      }

      id = R.id.button_interests;
      AppCompatButton buttonInterests = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterests == null) {
        break missingId;
      }

      id = R.id.tags_chips;
      ChipGroup tagsChips = ViewBindings.findChildViewById(rootView, id);
      if (tagsChips == null) {
        break missingId;
      }

      id = R.id.title_hint_interests;
      View titleHintInterests = ViewBindings.findChildViewById(rootView, id);
      if (titleHintInterests == null) {
        break missingId;
      }
      TitleHintCreateUserLayoutBinding binding_titleHintInterests = TitleHintCreateUserLayoutBinding.bind(titleHintInterests);

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even after
      // every child was found.
      return new FragmentInterestsUserBinding((ConstraintLayout) rootView, binding_bgInterests,
          btnBackInterests, buttonInterests, tagsChips, binding_titleHintInterests);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
