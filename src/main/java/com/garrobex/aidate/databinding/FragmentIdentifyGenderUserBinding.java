/*
 * Gives typed access to the views of the fragment_identify_gender_user layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also wrap a tree that was
 * inflated elsewhere. It looks up eight child views by id and either builds the binding or throws,
 * naming the first id it could not find. Every field is final and set once, so a binding never
 * changes after it is created.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentIdentifyGenderUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts it to ConstraintLayout,
   * so a layout with a different root type fails with ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLayoutGender;

  @NonNull
  public final TextView btnSkipGender;

  @NonNull
  public final AppCompatButton buttonGender;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final AppCompatImageView imageGender;

  @NonNull
  public final AppCompatImageView imageSecondGender;

  @NonNull
  public final RecyclerView rvGender;

  @NonNull
  public final AppCompatTextView titleGender;

  /**
   * Private, so instances come only from bind after all eight lookups have returned non-null
   * views.
   */
  private FragmentIdentifyGenderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLayoutGender, @NonNull TextView btnSkipGender,
      @NonNull AppCompatButton buttonGender, @NonNull Guideline guideline60,
      @NonNull AppCompatImageView imageGender, @NonNull AppCompatImageView imageSecondGender,
      @NonNull RecyclerView rvGender, @NonNull AppCompatTextView titleGender) {
    this.rootView = rootView;
    this.btnLayoutGender = btnLayoutGender;
    this.btnSkipGender = btnSkipGender;
    this.buttonGender = buttonGender;
    this.guideline60 = guideline60;
    this.imageGender = imageGender;
    this.imageSecondGender = imageSecondGender;
    this.rvGender = rvGender;
    this.titleGender = titleGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root have no container to resolve
   * against and are not applied; the caller attaches the result.
   */
  @NonNull
  public static FragmentIdentifyGenderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifyGenderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // leaving attachment to addView below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_identify_gender_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifyGenderUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // failed lookup and can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported even
      // if later views are also absent. findChildViewById searches beneath rootView and never
      // matches rootView itself.
      id = R.id.btn_layout_gender;
      ConstraintLayout btnLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutGender == null) {
        break missingId;
      }

      id = R.id.btn_skip_gender;
      TextView btnSkipGender = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipGender == null) {
        break missingId;
      }

      id = R.id.button_gender;
      AppCompatButton buttonGender = ViewBindings.findChildViewById(rootView, id);
      if (buttonGender == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.image_gender;
      AppCompatImageView imageGender = ViewBindings.findChildViewById(rootView, id);
      if (imageGender == null) {
        break missingId;
      }

      id = R.id.image_second_gender;
      AppCompatImageView imageSecondGender = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondGender == null) {
        break missingId;
      }

      id = R.id.rv_gender;
      RecyclerView rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      id = R.id.title_gender;
      AppCompatTextView titleGender = ViewBindings.findChildViewById(rootView, id);
      if (titleGender == null) {
        break missingId;
      }

      return new FragmentIdentifyGenderUserBinding((ConstraintLayout) rootView, btnLayoutGender,
          btnSkipGender, buttonGender, guideline60, imageGender, imageSecondGender, rvGender,
          titleGender);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a tree without
    // rv_gender gives a message ending in id/rv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
