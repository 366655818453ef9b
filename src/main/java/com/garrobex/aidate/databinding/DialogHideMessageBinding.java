/*
 * Binds the dialog_hide_message layout: a ConstraintLayout root with a close button, two answer
 * buttons, a card and a title. Callers use inflate, or bind on a view they already have. Either
 * way, every child is resolved up front and exposed as a final field, and bind fails at once if
 * the layout lacks any of them.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/**
 * All five child fields and the root are set once in the constructor and never change.
 */
public final class DialogHideMessageBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseHideMessage;

  @NonNull
  public final AppCompatButton btnNoHideMessage;

  @NonNull
  public final AppCompatButton btnYesHideMessage;

  @NonNull
  public final CardView cardHideMessage;

  @NonNull
  public final TextView titleHideMessage;

  private DialogHideMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseHideMessage, @NonNull AppCompatButton btnNoHideMessage,
      @NonNull AppCompatButton btnYesHideMessage, @NonNull CardView cardHideMessage,
      @NonNull TextView titleHideMessage) {
    this.rootView = rootView;
    this.btnCloseHideMessage = btnCloseHideMessage;
    this.btnNoHideMessage = btnNoHideMessage;
    this.btnYesHideMessage = btnYesHideMessage;
    this.cardHideMessage = cardHideMessage;
    this.titleHideMessage = titleHideMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView, so bind always receives the
    // layout root, even when it ends up attached. A null parent combined with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.dialog_hide_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHideMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block therefore
    // leaves the failing id available to the error path below.
    missingId: {
      id = R.id.btn_close_hide_message;
      ImageButton btnCloseHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHideMessage == null) {
        break missingId;
      }

      id = R.id.btn_no_hide_message;
      AppCompatButton btnNoHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNoHideMessage == null) {
        break missingId;
      }

      id = R.id.btn_yes_hide_message;
      AppCompatButton btnYesHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnYesHideMessage == null) {
        break missingId;
      }

      id = R.id.cardHideMessage;
      CardView cardHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardHideMessage == null) {
        break missingId;
      }

      id = R.id.title_hide_message;
      TextView titleHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleHideMessage == null) {
        break missingId;
      }

      // This point is reached only when all five lookups found a view.
      return new DialogHideMessageBinding((ConstraintLayout) rootView, btnCloseHideMessage,
          btnNoHideMessage, btnYesHideMessage, cardHideMessage, titleHideMessage);
    }
    // getResourceName gives a readable id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
