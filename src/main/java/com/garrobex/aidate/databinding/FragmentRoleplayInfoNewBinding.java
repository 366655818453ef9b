/*
 * Binds the fragment_roleplay_info_new layout to typed fields: five plain views plus one included
 * block exposed as its own BgCreateUserLayoutNewBinding. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up the children by ID in a fixed order, stops at
 * the first absent one and throws with its resource name. The included view is found like the
 * others and then handed to BgCreateUserLayoutNewBinding.bind, so callers reach it through a
 * nested binding instead of a raw View.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentRoleplayInfoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonRpInfoNew;

  @NonNull
  public final TextView hintRpInfoNew;

  @NonNull
  public final FrameLayout messageRpInfoNew;

  @NonNull
  public final TextView titleRpInfoNew;

  @NonNull
  public final TextView tvMessageRpInfoNew;

  /**
   * Holds the nested binding built from the view found under view_rp_info_new, not that View
   * itself.
   */
  @NonNull
  public final BgCreateUserLayoutNewBinding viewRpInfoNew;

  private FragmentRoleplayInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonRpInfoNew, @NonNull TextView hintRpInfoNew,
      @NonNull FrameLayout messageRpInfoNew, @NonNull TextView titleRpInfoNew,
      @NonNull TextView tvMessageRpInfoNew, @NonNull BgCreateUserLayoutNewBinding viewRpInfoNew) {
    this.rootView = rootView;
    this.buttonRpInfoNew = buttonRpInfoNew;
    this.hintRpInfoNew = hintRpInfoNew;
    this.messageRpInfoNew = messageRpInfoNew;
    this.titleRpInfoNew = titleRpInfoNew;
    this.tvMessageRpInfoNew = tvMessageRpInfoNew;
    this.viewRpInfoNew = viewRpInfoNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleplayInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleplayInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView below attaches the
    // root, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_roleplay_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleplayInfoNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still set to the ID just tried. For example,
    // if the first four lookups succeed and tv_message_rp_info_new is absent, the exception names
    // tv_message_rp_info_new.
    missingId: {
      id = R.id.button_rp_info_new;
      AppCompatButton buttonRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonRpInfoNew == null) {
        break missingId;
      }

      id = R.id.hint_rp_info_new;
      TextView hintRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (hintRpInfoNew == null) {
        break missingId;
      }

      id = R.id.message_rp_info_new;
      FrameLayout messageRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (messageRpInfoNew == null) {
        break missingId;
      }

      id = R.id.title_rp_info_new;
      TextView titleRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (titleRpInfoNew == null) {
        break missingId;
      }

      id = R.id.tv_message_rp_info_new;
      TextView tvMessageRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRpInfoNew == null) {
        break missingId;
      }

      id = R.id.view_rp_info_new;
      // Fetched as a plain View; wrapping it in its typed binding is left to the call below.
      View viewRpInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (viewRpInfoNew == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; this is the
      // last lookup, so the constructor sees all six parts.
      BgCreateUserLayoutNewBinding binding_viewRpInfoNew = BgCreateUserLayoutNewBinding.bind(viewRpInfoNew);

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentRoleplayInfoNewBinding((ConstraintLayout) rootView, buttonRpInfoNew,
          hintRpInfoNew, messageRpInfoNew, titleRpInfoNew, tvMessageRpInfoNew,
          binding_viewRpInfoNew);
    }
    // Reached only through a break; getResourceName turns the int ID back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
