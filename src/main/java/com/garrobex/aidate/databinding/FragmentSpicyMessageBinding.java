/*
 * Holds typed references to the five required views of the fragment_spicy_message layout. inflate
 * builds the view tree and passes its root to bind. bind finds each child by id in a fixed order
 * and wraps the included background layout in its own binding. It then constructs the binding, or
 * throws NullPointerException naming the first id it could not find.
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

/**
 * Created only through bind, because the constructor is private. getRoot returns the
 * ConstraintLayout that bind received.
 */
public final class FragmentSpicyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBottomSpicyMessage;

  @NonNull
  public final AppCompatButton buttonSpicyMessage;

  @NonNull
  public final TextView descSpicyMessage;

  @NonNull
  public final TextView titleSpicyMessage;

  /**
   * A nested binding for an included layout. Its inner views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewSpicyMessage;

  private FragmentSpicyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonBottomSpicyMessage,
      @NonNull AppCompatButton buttonSpicyMessage, @NonNull TextView descSpicyMessage,
      @NonNull TextView titleSpicyMessage,
      @NonNull BgCreateUserLayoutNewBinding viewSpicyMessage) {
    this.rootView = rootView;
    this.buttonBottomSpicyMessage = buttonBottomSpicyMessage;
    this.buttonSpicyMessage = buttonSpicyMessage;
    this.descSpicyMessage = descSpicyMessage;
    this.titleSpicyMessage = titleSpicyMessage;
    this.viewSpicyMessage = viewSpicyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpicyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpicyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent. parent still
    // supplies layout params, and the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spicy_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpicyMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if desc_spicy_message is absent, the two buttons were found and the message names
    // desc_spicy_message.
    missingId: {
      id = R.id.button_bottom_spicy_message;
      AppCompatButton buttonBottomSpicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSpicyMessage == null) {
        break missingId;
      }

      id = R.id.button_spicy_message;
      AppCompatButton buttonSpicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpicyMessage == null) {
        break missingId;
      }

      id = R.id.desc_spicy_message;
      TextView descSpicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (descSpicyMessage == null) {
        break missingId;
      }

      id = R.id.title_spicy_message;
      TextView titleSpicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleSpicyMessage == null) {
        break missingId;
      }

      id = R.id.view_spicy_message;
      View viewSpicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSpicyMessage == null) {
        break missingId;
      }
      // Looked up last, as a plain View, then converted into the nested binding stored in
      // viewSpicyMessage.
      BgCreateUserLayoutNewBinding binding_viewSpicyMessage = BgCreateUserLayoutNewBinding.bind(viewSpicyMessage);

      // Reached only when every lookup succeeded. rootView must be a ConstraintLayout, or this
      // cast throws.
      return new FragmentSpicyMessageBinding((ConstraintLayout) rootView,
          buttonBottomSpicyMessage, buttonSpicyMessage, descSpicyMessage, titleSpicyMessage,
          binding_viewSpicyMessage);
    }
    // Turns the numeric id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
