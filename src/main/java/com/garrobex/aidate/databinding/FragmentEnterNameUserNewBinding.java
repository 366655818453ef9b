/*
 * Binds fragment_enter_name_user_new: a name field, three radio buttons, a button, a title and an
 * included background layout under a ConstraintLayout root. inflate creates the layout and passes
 * the root to bind, which checks the seven ids in turn, wraps the included view in
 * BgCreateUserLayoutNewBinding and only then builds this object; the first absent id is reported
 * in the exception, and no partly filled binding is ever returned.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/** Typed handles to the views of fragment_enter_name_user_new (no generated copy in the tree: written in the generated style). */
public final class FragmentEnterNameUserNewBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonEnterNameNew;

  @NonNull
  public final AppCompatEditText etEnterNameNew;

  @NonNull
  public final AppCompatRadioButton femaleBtnNew;

  @NonNull
  public final AppCompatRadioButton maleBtnNew;

  @NonNull
  public final AppCompatRadioButton otherBtnNew;

  @NonNull
  public final TextView titleEnterNameNew;

  /**
   * The included layout's binding, not the view found at view_enter_name_new.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewEnterNameNew;

  private FragmentEnterNameUserNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonEnterNameNew, @NonNull AppCompatEditText etEnterNameNew, @NonNull AppCompatRadioButton femaleBtnNew, @NonNull AppCompatRadioButton maleBtnNew, @NonNull AppCompatRadioButton otherBtnNew, @NonNull TextView titleEnterNameNew, @NonNull BgCreateUserLayoutNewBinding viewEnterNameNew) {
    this.rootView = rootView;
    this.buttonEnterNameNew = buttonEnterNameNew;
    this.etEnterNameNew = etEnterNameNew;
    this.femaleBtnNew = femaleBtnNew;
    this.maleBtnNew = maleBtnNew;
    this.otherBtnNew = otherBtnNew;
    this.titleEnterNameNew = titleEnterNameNew;
    this.viewEnterNameNew = viewEnterNameNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNameUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNameUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_name_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNameUserNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order using snake_case ids; a break leaves id on the first view not
    // found and skips the constructor.
    missingId: {
      id = R.id.button_enter_name_new;
      AppCompatButton buttonEnterNameNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterNameNew == null) {
        break missingId;
      }

      id = R.id.et_enter_name_new;
      AppCompatEditText etEnterNameNew = ViewBindings.findChildViewById(rootView, id);
      if (etEnterNameNew == null) {
        break missingId;
      }

      id = R.id.female_btn_new;
      AppCompatRadioButton femaleBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtnNew == null) {
        break missingId;
      }

      id = R.id.male_btn_new;
      AppCompatRadioButton maleBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (maleBtnNew == null) {
        break missingId;
      }

      id = R.id.other_btn_new;
      AppCompatRadioButton otherBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (otherBtnNew == null) {
        break missingId;
      }

      id = R.id.title_enter_name_new;
      TextView titleEnterNameNew = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterNameNew == null) {
        break missingId;
      }

      id = R.id.view_enter_name_new;
      View viewEnterNameNew = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterNameNew == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always receives a found view.
      BgCreateUserLayoutNewBinding binding_viewEnterNameNew = BgCreateUserLayoutNewBinding.bind(viewEnterNameNew);

      // All seven views found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentEnterNameUserNewBinding((ConstraintLayout) rootView, buttonEnterNameNew, etEnterNameNew, femaleBtnNew, maleBtnNew, otherBtnNew, titleEnterNameNew, binding_viewEnterNameNew);
    }
    // getResourceName renders the failed id as package:type/entry, e.g.
    // com.garrobex.aidate:id/other_btn_new if that radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
