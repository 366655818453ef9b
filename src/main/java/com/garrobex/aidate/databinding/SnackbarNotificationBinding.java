/*
 * Wraps the snackbar_notification layout: a LinearLayout root containing an icon ImageView and a
 * message TextView. inflate builds the tree and forwards its root to bind. bind looks up the icon
 * first, then the message, and returns the holder or throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class SnackbarNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSnackbarNotification;

  @NonNull
  public final TextView tvMessageSnackbarNotification;

  private SnackbarNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSnackbarNotification, @NonNull TextView tvMessageSnackbarNotification) {
    this.rootView = rootView;
    this.ivSnackbarNotification = ivSnackbarNotification;
    this.tvMessageSnackbarNotification = tvMessageSnackbarNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_notification, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView only; a match on the root itself is not considered.
      id = R.id.ivSnackbarNotification;
      ImageView ivSnackbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackbarNotification == null) {
        break missingId;
      }

      id = R.id.tvMessageSnackbarNotification;
      TextView tvMessageSnackbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSnackbarNotification == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's declared type.
      return new SnackbarNotificationBinding((LinearLayout) rootView, ivSnackbarNotification,
          tvMessageSnackbarNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
