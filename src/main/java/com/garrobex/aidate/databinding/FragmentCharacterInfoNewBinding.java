/*
 * Gives typed access to the views of the fragment_character_info_new layout: a button, two text
 * views, and an included section exposed through its own BgCreateUserLayoutNewBinding. The inflate
 * overloads inflate the layout and end in bind, which checks the four child ids in order and wraps
 * the included view. bind then either builds the holder or throws NullPointerException naming the
 * first missing id.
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

public final class FragmentCharacterInfoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCharInfoNew;

  @NonNull
  public final TextView hintCharInfoNew;

  @NonNull
  public final TextView titleCharInfoNew;

  /**
   * Nested binding for the included section, built in bind from the view found under
   * view_char_info_new.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewCharInfoNew;

  private FragmentCharacterInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCharInfoNew, @NonNull TextView hintCharInfoNew,
      @NonNull TextView titleCharInfoNew, @NonNull BgCreateUserLayoutNewBinding viewCharInfoNew) {
    this.rootView = rootView;
    this.buttonCharInfoNew = buttonCharInfoNew;
    this.hintCharInfoNew = hintCharInfoNew;
    this.titleCharInfoNew = titleCharInfoNew;
    this.viewCharInfoNew = viewCharInfoNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the add happens below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_character_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_char_info_new;
      AppCompatButton buttonCharInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharInfoNew == null) {
        break missingId;
      }

      id = R.id.hint_char_info_new;
      TextView hintCharInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (hintCharInfoNew == null) {
        break missingId;
      }

      id = R.id.title_char_info_new;
      TextView titleCharInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (titleCharInfoNew == null) {
        break missingId;
      }

      id = R.id.view_char_info_new;
      View viewCharInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (viewCharInfoNew == null) {
        break missingId;
      }
      // Runs only after all four lookups have succeeded; an exception thrown inside
      // BgCreateUserLayoutNewBinding.bind propagates directly instead of going through the
      // missing-id message below.
      BgCreateUserLayoutNewBinding binding_viewCharInfoNew = BgCreateUserLayoutNewBinding.bind(viewCharInfoNew);

      return new FragmentCharacterInfoNewBinding((ConstraintLayout) rootView, buttonCharInfoNew,
          hintCharInfoNew, titleCharInfoNew, binding_viewCharInfoNew);
    }
    // If hint_char_info_new were the first absent id, the message would name it even when later
    // ids were also missing, because id is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
