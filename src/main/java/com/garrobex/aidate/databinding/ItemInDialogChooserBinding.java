/*
 * Wraps an inflated item_in_dialog_chooser layout and exposes typed references to its radio
 * button, text, container and divider. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind can also be called on a view inflated elsewhere. It either returns a binding
 * with every view filled or throws.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemInDialogChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton chooserItemRadioButton;

  @NonNull
  public final TextView chooserItemText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View itemDivider;

  private ItemInDialogChooserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton chooserItemRadioButton, @NonNull TextView chooserItemText,
      @NonNull LinearLayout container, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.chooserItemRadioButton = chooserItemRadioButton;
    this.chooserItemText = chooserItemText;
    this.container = container;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInDialogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInDialogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item view itself rather than the
    // parent. Here parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_in_dialog_chooser, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInDialogChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first required view
    // that was not found, which the message below reports.
    missingId: {
      id = R.id.chooserItemRadioButton;
      AppCompatRadioButton chooserItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (chooserItemRadioButton == null) {
        break missingId;
      }

      id = R.id.chooserItemText;
      TextView chooserItemText = ViewBindings.findChildViewById(rootView, id);
      if (chooserItemText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemInDialogChooserBinding((LinearLayout) rootView, chooserItemRadioButton,
          chooserItemText, container, itemDivider);
    }
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.garrobex.aidate:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
