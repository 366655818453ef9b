/*
 * Binds the character-loading screen by finding three required views under a ConstraintLayout
 * root: a background image, a Lottie animation and a title text. inflate builds the tree from the
 * layout resource and hands it to bind. bind throws on the first view it cannot find.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class FragmentLoadCharactersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLoadFragment;

  @NonNull
  public final LottieAnimationView pbLoadFragment;

  @NonNull
  public final TextView titleLoadFragment;

  private FragmentLoadCharactersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLoadFragment, @NonNull LottieAnimationView pbLoadFragment,
      @NonNull TextView titleLoadFragment) {
    this.rootView = rootView;
    this.bgLoadFragment = bgLoadFragment;
    this.pbLoadFragment = pbLoadFragment;
    this.titleLoadFragment = titleLoadFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to supplying layout params only, and the attach happens
    // manually. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_load_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadCharactersBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is background, animation, title, and it decides which id the exception
    // reports. For example, if both the animation and the title are absent, the message names the
    // animation.
    missingId: {
      id = R.id.bg_load_fragment;
      ImageView bgLoadFragment = ViewBindings.findChildViewById(rootView, id);
      if (bgLoadFragment == null) {
        break missingId;
      }

      id = R.id.pb_load_fragment;
      LottieAnimationView pbLoadFragment = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadFragment == null) {
        break missingId;
      }

      id = R.id.title_load_fragment;
      TextView titleLoadFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadFragment == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new FragmentLoadCharactersBinding((ConstraintLayout) rootView, bgLoadFragment,
          pbLoadFragment, titleLoadFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
