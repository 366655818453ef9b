/*
 * Binds the bg_create_user_layout layout. inflate builds the tree, and bind casts the root to
 * ConstraintLayout and finds one required ImageView under it, throwing if that view is absent. The
 * root is held twice: as the private rootView returned by getRoot and as the public
 * bgCreateUserLayout field.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class BgCreateUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgCreateUserLayout;

  @NonNull
  public final ImageView ivCreateUser;

  private BgCreateUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgCreateUserLayout, @NonNull ImageView ivCreateUser) {
    this.rootView = rootView;
    this.bgCreateUserLayout = bgCreateUserLayout;
    this.ivCreateUser = ivCreateUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgCreateUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgCreateUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs to cast.
    // Attaching, if asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bg_create_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgCreateUserLayoutBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout bgCreateUserLayout = (ConstraintLayout) rootView;

      id = R.id.iv_create_user;
      ImageView ivCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUser == null) {
        break missingId;
      }

      return new BgCreateUserLayoutBinding((ConstraintLayout) rootView, bgCreateUserLayout,
          ivCreateUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
