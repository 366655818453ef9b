/*
 * Gives typed access to the four views of the fragment_character_info layout: a background image,
 * a button and two text views. The inflate overloads inflate the layout and pass its root to bind,
 * which checks each child id in turn. bind then either builds the holder or throws
 * NullPointerException naming the first missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentCharacterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCharInfo;

  @NonNull
  public final AppCompatButton buttonCharInfo;

  @NonNull
  public final TextView hintCharInfo;

  @NonNull
  public final TextView titleCharInfo;

  private FragmentCharacterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCharInfo, @NonNull AppCompatButton buttonCharInfo,
      @NonNull TextView hintCharInfo, @NonNull TextView titleCharInfo) {
    this.rootView = rootView;
    this.bgCharInfo = bgCharInfo;
    this.buttonCharInfo = buttonCharInfo;
    this.hintCharInfo = hintCharInfo;
    this.titleCharInfo = titleCharInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout params and the view is added below,
    // so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_character_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_char_info;
      // The background is bound as a plain ImageView; no nested binding is created for this
      // layout.
      ImageView bgCharInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgCharInfo == null) {
        break missingId;
      }

      id = R.id.button_char_info;
      AppCompatButton buttonCharInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCharInfo == null) {
        break missingId;
      }

      id = R.id.hint_char_info;
      TextView hintCharInfo = ViewBindings.findChildViewById(rootView, id);
      if (hintCharInfo == null) {
        break missingId;
      }

      id = R.id.title_char_info;
      TextView titleCharInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCharInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCharacterInfoBinding((ConstraintLayout) rootView, bgCharInfo,
          buttonCharInfo, hintCharInfo, titleCharInfo);
    }
    // id is the one whose lookup failed; getResourceName turns it into its full resource name for
    // the message, and the checks run top to bottom, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
