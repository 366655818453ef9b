/*
 * Binds the fragment_safe_secure_info layout to three typed views and one included block wrapped
 * as a BgCreateUserLayoutNewBinding. The inflate overloads create the view tree and delegate to
 * bind. bind checks the four IDs in order and throws with the first missing one's resource name.
 * Once the included view is found, it is passed to BgCreateUserLayoutNewBinding.bind before the
 * private constructor stores everything.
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

public final class FragmentSafeSecureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSafeSecureInfo;

  @NonNull
  public final TextView hintSafeSecureInfo;

  @NonNull
  public final TextView titleSafeSecureInfo;

  /**
   * A nested binding rather than a View, built from the child found under view_safe_secure_info.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewSafeSecureInfo;

  private FragmentSafeSecureInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSafeSecureInfo, @NonNull TextView hintSafeSecureInfo,
      @NonNull TextView titleSafeSecureInfo,
      @NonNull BgCreateUserLayoutNewBinding viewSafeSecureInfo) {
    this.rootView = rootView;
    this.buttonSafeSecureInfo = buttonSafeSecureInfo;
    this.hintSafeSecureInfo = hintSafeSecureInfo;
    this.titleSafeSecureInfo = titleSafeSecureInfo;
    this.viewSafeSecureInfo = viewSafeSecureInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeSecureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeSecureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value passed to bind
    // is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_safe_secure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeSecureInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports that exact view. For example, if
    // button_safe_secure_info is found but hint_safe_secure_info is not, the message names
    // hint_safe_secure_info.
    missingId: {
      id = R.id.button_safe_secure_info;
      AppCompatButton buttonSafeSecureInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSafeSecureInfo == null) {
        break missingId;
      }

      id = R.id.hint_safe_secure_info;
      TextView hintSafeSecureInfo = ViewBindings.findChildViewById(rootView, id);
      if (hintSafeSecureInfo == null) {
        break missingId;
      }

      id = R.id.title_safe_secure_info;
      TextView titleSafeSecureInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleSafeSecureInfo == null) {
        break missingId;
      }

      id = R.id.view_safe_secure_info;
      View viewSafeSecureInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeSecureInfo == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded, so the nested bind is given a non-null view.
      BgCreateUserLayoutNewBinding binding_viewSafeSecureInfo = BgCreateUserLayoutNewBinding.bind(viewSafeSecureInfo);

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentSafeSecureInfoBinding((ConstraintLayout) rootView, buttonSafeSecureInfo,
          hintSafeSecureInfo, titleSafeSecureInfo, binding_viewSafeSecureInfo);
    }
    // The break path turns the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
