/*
 * Holds typed references to the title_hint_create_user_layout views: a ConstraintLayout root,
 * title and hint TextViews, a progress ImageView and a LinearLayout named textLayout. inflate
 * creates the tree and bind resolves the four children in the order hint, progress, text layout,
 * title. The holder is constructed only when all four are present.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class TitleHintCreateUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintCreateUser;

  @NonNull
  public final ImageView progressCreateUser;

  /**
   * The view found under text_layout is assigned to this LinearLayout type, so a view of any other
   * class there fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleCreateUser;

  private TitleHintCreateUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintCreateUser, @NonNull ImageView progressCreateUser,
      @NonNull LinearLayout textLayout, @NonNull TextView titleCreateUser) {
    this.rootView = rootView;
    this.hintCreateUser = hintCreateUser;
    this.progressCreateUser = progressCreateUser;
    this.textLayout = textLayout;
    this.titleCreateUser = titleCreateUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHintCreateUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHintCreateUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not parent, is returned and passed to bind; attaching
    // happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.title_hint_create_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHintCreateUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order and stop at the first miss, so the error reports one id even
    // when several are absent. For example, with progress and title both missing it names
    // progress_create_user.
    missingId: {
      id = R.id.hint_create_user;
      TextView hintCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (hintCreateUser == null) {
        break missingId;
      }

      id = R.id.progress_create_user;
      ImageView progressCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (progressCreateUser == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_create_user;
      TextView titleCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (titleCreateUser == null) {
        break missingId;
      }

      // All four children exist at this point, but the root cast can still fail with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new TitleHintCreateUserLayoutBinding((ConstraintLayout) rootView, hintCreateUser,
          progressCreateUser, textLayout, titleCreateUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
