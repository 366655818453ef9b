/*
 * Binds fragment_enter_name_user, a ConstraintLayout root holding a name field, female and male
 * radio buttons, buttons and two included layouts. bind resolves the nine ids one after another;
 * for the two includes it wraps the found view in the matching nested binding straight away, and
 * it throws as soon as any id is absent, naming that id. Both inflate overloads end in bind, so a
 * binding exists only when every view was found.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/** Binding for R.layout.fragment_enter_name_user (written in the generated style; the tree lacked it). */
public final class FragmentEnterNameUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included background layout, built from the view found at bgEnterName.
   */
  @NonNull
  public final BgCreateUserLayoutBinding bgEnterName;

  @NonNull
  public final TextView btnSkipEnterName;

  @NonNull
  public final AppCompatButton buttonEnterName;

  @NonNull
  public final LinearLayout etBtnsEnterName;

  @NonNull
  public final AppCompatEditText etEnterName;

  @NonNull
  public final AppCompatRadioButton femaleBtn;

  @NonNull
  public final AppCompatRadioButton maleBtn;

  /**
   * Nested binding for the included title-and-hint layout.
   */
  @NonNull
  public final TitleHintCreateUserLayoutBinding titleHintEnterName;

  /**
   * Kept as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewEnterNameBg;

  private FragmentEnterNameUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutBinding bgEnterName, @NonNull TextView btnSkipEnterName,
      @NonNull AppCompatButton buttonEnterName, @NonNull LinearLayout etBtnsEnterName,
      @NonNull AppCompatEditText etEnterName, @NonNull AppCompatRadioButton femaleBtn,
      @NonNull AppCompatRadioButton maleBtn,
      @NonNull TitleHintCreateUserLayoutBinding titleHintEnterName,
      @NonNull View viewEnterNameBg) {
    this.rootView = rootView;
    this.bgEnterName = bgEnterName;
    this.btnSkipEnterName = btnSkipEnterName;
    this.buttonEnterName = buttonEnterName;
    this.etBtnsEnterName = etBtnsEnterName;
    this.etEnterName = etEnterName;
    this.femaleBtn = femaleBtn;
    this.maleBtn = maleBtn;
    this.titleHintEnterName = titleHintEnterName;
    this.viewEnterNameBg = viewEnterNameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNameUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; when true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_enter_name_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNameUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgEnterName;
      View bgEnterName = ViewBindings.findChildViewById(rootView, id);
      if (bgEnterName == null) {
        break missingId;
      }
      // Built right after its view is found and before btnSkipEnterName is looked up, so whatever
      // BgCreateUserLayoutBinding.bind does with that view happens ahead of the later id checks.
      BgCreateUserLayoutBinding binding_bgEnterName = BgCreateUserLayoutBinding.bind(bgEnterName);
      id = R.id.btnSkipEnterName;
      TextView btnSkipEnterName = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipEnterName == null) {
        break missingId;
      }
      id = R.id.buttonEnterName;
      AppCompatButton buttonEnterName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterName == null) {
        break missingId;
      }
      id = R.id.etBtnsEnterName;
      LinearLayout etBtnsEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etBtnsEnterName == null) {
        break missingId;
      }
      id = R.id.etEnterName;
      AppCompatEditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }
      id = R.id.femaleBtn;
      AppCompatRadioButton femaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtn == null) {
        break missingId;
      }
      id = R.id.maleBtn;
      AppCompatRadioButton maleBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleBtn == null) {
        break missingId;
      }
      id = R.id.titleHintEnterName;
      View titleHintEnterName = ViewBindings.findChildViewById(rootView, id);
      if (titleHintEnterName == null) {
        break missingId;
      }
      // Same pattern as the background include: the found view goes to
      // TitleHintCreateUserLayoutBinding.bind and the field keeps that binding.
      TitleHintCreateUserLayoutBinding binding_titleHintEnterName = TitleHintCreateUserLayoutBinding.bind(titleHintEnterName);
      id = R.id.viewEnterNameBg;
      View viewEnterNameBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterNameBg == null) {
        break missingId;
      }
      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentEnterNameUserBinding((ConstraintLayout) rootView, binding_bgEnterName,
          btnSkipEnterName, buttonEnterName, etBtnsEnterName, etEnterName, femaleBtn, maleBtn,
          binding_titleHintEnterName, viewEnterNameBg);
    }
    // id is left on the first failed lookup, e.g. R.id.femaleBtn gives a name ending in
    // :id/femaleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
