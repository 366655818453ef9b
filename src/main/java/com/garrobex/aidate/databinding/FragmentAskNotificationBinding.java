/*
 * Binds the notification-prompt fragment layout to four direct views, three AppCompatButtons and a
 * TextView, plus two included sub-layouts that get their own binding objects. bind looks up each
 * id beneath the ConstraintLayout root. For each included layout, bind finds the include's root
 * view, passes it to that layout's binding class, and stores the resulting binding instead of the
 * raw view. A missing top-level view ends in a NullPointerException naming its id.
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

public final class FragmentAskNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for an included layout rather than a View, so its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final BgCreateUserLayoutBinding bgAskNotif;

  @NonNull
  public final AppCompatButton buttonAskNotif;

  @NonNull
  public final AppCompatButton buttonAskNotif2;

  @NonNull
  public final AppCompatButton buttonDontCare;

  @NonNull
  public final TextView textDontCare;

  @NonNull
  public final TitleHintCreateUserLayoutBinding titleAskNotif;

  private FragmentAskNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutBinding bgAskNotif, @NonNull AppCompatButton buttonAskNotif,
      @NonNull AppCompatButton buttonAskNotif2, @NonNull AppCompatButton buttonDontCare,
      @NonNull TextView textDontCare, @NonNull TitleHintCreateUserLayoutBinding titleAskNotif) {
    this.rootView = rootView;
    this.bgAskNotif = bgAskNotif;
    this.buttonAskNotif = buttonAskNotif;
    this.buttonAskNotif2 = buttonAskNotif2;
    this.buttonDontCare = buttonDontCare;
    this.textDontCare = textDontCare;
    this.titleAskNotif = titleAskNotif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root for bind, with the parent only
    // supplying layout params.
    View root = inflater.inflate(R.layout.fragment_ask_notification, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
      id = R.id.bg_ask_notif;
      View bgAskNotif = ViewBindings.findChildViewById(rootView, id);
      if (bgAskNotif == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the later lookups; any exception
      // it throws leaves this method unchanged, bypassing the missing-view message below.
      BgCreateUserLayoutBinding bgAskNotif_binding = BgCreateUserLayoutBinding.bind(bgAskNotif);

      id = R.id.button_ask_notif;
      AppCompatButton buttonAskNotif = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskNotif == null) {
        break missingId;
      }

      id = R.id.button_ask_notif_2;
      AppCompatButton buttonAskNotif2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskNotif2 == null) {
        break missingId;
      }

      id = R.id.button_dont_care;
      AppCompatButton buttonDontCare = ViewBindings.findChildViewById(rootView, id);
      if (buttonDontCare == null) {
        break missingId;
      }

      id = R.id.text_dont_care;
      TextView textDontCare = ViewBindings.findChildViewById(rootView, id);
      if (textDontCare == null) {
        break missingId;
      }

      id = R.id.title_ask_notif;
      View titleAskNotif = ViewBindings.findChildViewById(rootView, id);
      if (titleAskNotif == null) {
        break missingId;
      }
      // Same two-step pattern as bg_ask_notif: the id lookup only confirms the include's root
      // exists, and the nested bind deals with what lies inside it.
      TitleHintCreateUserLayoutBinding titleAskNotif_binding = TitleHintCreateUserLayoutBinding.bind(titleAskNotif);

      // Receives the two nested bindings, not the raw views found for bg_ask_notif and
      // title_ask_notif.
      return new FragmentAskNotificationBinding((ConstraintLayout) rootView, bgAskNotif_binding,
          buttonAskNotif, buttonAskNotif2, buttonDontCare, textDontCare, titleAskNotif_binding);
    }
    // id still holds the failed lookup's resource id, which getResourceName expands into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
